// Stand-in for the Mapbox Maps SDK v10 circle layer (com.mapbox.maps.extension.style.layers.generated
// CircleLayer, CircleLayerDsl, circleLayer) (not served): keeps the circle style the app sets and
// draws a dot at each point of its source.
package com.mapbox.maps.extension.style.layers.generated

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.LayerDrawing
import com.mapbox.maps.extension.style.layers.paths

interface CircleLayerDsl {
    fun circleColor(circleColor: String): CircleLayer

    fun circleColor(circleColor: Int): CircleLayer

    fun circleRadius(circleRadius: Double): CircleLayer

    fun circleStrokeColor(circleStrokeColor: String): CircleLayer

    fun circleStrokeWidth(circleStrokeWidth: Double): CircleLayer
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), CircleLayerDsl {
    internal var color = Color.BLACK
    internal var radius = 5.0
    internal var strokeColor = Color.BLACK
    internal var strokeWidth = 0.0

    /**
     * Color.parseColor accepts only hex forms and a few colour names and throws on others, such as
     * the rgba(...) strings that the SDK's circleColor takes.
     */
    override fun circleColor(circleColor: String) = apply { color = Color.parseColor(circleColor) }

    override fun circleColor(circleColor: Int) = apply { color = circleColor }

    override fun circleRadius(circleRadius: Double) = apply { radius = circleRadius }

    override fun circleStrokeColor(circleStrokeColor: String) = apply { strokeColor = Color.parseColor(circleStrokeColor) }

    override fun circleStrokeWidth(circleStrokeWidth: Double) = apply { strokeWidth = circleStrokeWidth }

    override fun draw(canvas: Canvas, geometry: Geometry, draw: LayerDrawing) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        geometry.paths().flatten().map(draw.project).forEach { p ->
            val r = (radius * draw.density).toFloat()
            if (strokeWidth > 0) {
                paint.style = Paint.Style.FILL
                paint.color = strokeColor
                canvas.drawCircle(p.x, p.y, r + (strokeWidth * draw.density).toFloat(), paint)
            }
            paint.color = color
            canvas.drawCircle(p.x, p.y, r, paint)
        }
    }
}

fun circleLayer(layerId: String, sourceId: String, block: CircleLayerDsl.() -> Unit): CircleLayer =
    CircleLayer(layerId, sourceId).apply(block)
