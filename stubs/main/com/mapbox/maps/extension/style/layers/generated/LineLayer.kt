// Stand-in for the Mapbox Maps SDK v10 line layer (com.mapbox.maps.extension.style.layers.generated
// LineLayer, LineLayerDsl, lineLayer) (not served): keeps the line style the app sets and draws the
// lines of its source.
package com.mapbox.maps.extension.style.layers.generated

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.LayerDrawing
import com.mapbox.maps.extension.style.layers.paths
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

interface LineLayerDsl {
    fun lineCap(lineCap: LineCap): LineLayer

    fun lineColor(lineColor: String): LineLayer

    fun lineColor(lineColor: Int): LineLayer

    fun lineDasharray(lineDasharray: List<Double>): LineLayer

    fun lineJoin(lineJoin: LineJoin): LineLayer

    fun lineOpacity(lineOpacity: Double): LineLayer

    fun lineWidth(lineWidth: Double): LineLayer
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), LineLayerDsl {
    internal var cap: LineCap? = null
    internal var color = Color.BLACK
    internal var dashArray: List<Double>? = null
    internal var join: LineJoin? = null
    internal var opacity = 1.0
    internal var width = 1.0

    override fun lineCap(lineCap: LineCap) = apply { cap = lineCap }

    override fun lineColor(lineColor: String) = apply { color = Color.parseColor(lineColor) }

    override fun lineColor(lineColor: Int) = apply { color = lineColor }

    override fun lineDasharray(lineDasharray: List<Double>) = apply { dashArray = lineDasharray }

    override fun lineJoin(lineJoin: LineJoin) = apply { join = lineJoin }

    override fun lineOpacity(lineOpacity: Double) = apply { opacity = lineOpacity }

    override fun lineWidth(lineWidth: Double) = apply { width = lineWidth }

    override fun draw(canvas: Canvas, geometry: Geometry, draw: LayerDrawing) {
        val strokePx = (width * draw.density).toFloat()
        // Dash lengths below one pixel become one pixel, so a zero-length dash, which the SDK
        // allows, still draws a short mark.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = strokePx
            color = this@LineLayer.color
            alpha = (opacity.coerceIn(0.0, 1.0) * Color.alpha(this@LineLayer.color)).toInt()
            // Only ROUND is mapped; other caps and joins keep Paint's butt cap and miter join, so
            // the SDK's SQUARE cap and BEVEL join are drawn as butt and miter here.
            if (cap == LineCap.ROUND) strokeCap = Paint.Cap.ROUND
            if (join == LineJoin.ROUND) strokeJoin = Paint.Join.ROUND
            // Dash lengths are in line widths
            dashArray?.takeIf { it.size >= 2 }?.let { dashes ->
                pathEffect = DashPathEffect(dashes.map { (it * strokePx).toFloat().coerceAtLeast(1f) }.toFloatArray(), 0f)
            }
        }
        geometry.paths().filter { it.size > 1 }.forEach { line ->
            val path = Path()
            line.map(draw.project).forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y) }
            canvas.drawPath(path, paint)
        }
    }
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)
