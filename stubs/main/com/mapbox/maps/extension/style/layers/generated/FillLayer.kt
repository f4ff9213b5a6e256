// Stand-in for the Mapbox Maps SDK v10 fill layer (com.mapbox.maps.extension.style.layers.generated
// FillLayer, FillLayerDsl, fillLayer) (not served): keeps the fill style the app sets and fills the
// polygons of its source.
package com.mapbox.maps.extension.style.layers.generated

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.LayerDrawing
import com.mapbox.maps.extension.style.layers.paths

interface FillLayerDsl {
    fun fillColor(fillColor: String): FillLayer

    fun fillColor(fillColor: Int): FillLayer

    fun fillOpacity(fillOpacity: Double): FillLayer
}

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), FillLayerDsl {
    internal var color = Color.BLACK
    internal var opacity = 1.0

    override fun fillColor(fillColor: String) = apply { color = Color.parseColor(fillColor) }

    override fun fillColor(fillColor: Int) = apply { color = fillColor }

    override fun fillOpacity(fillOpacity: Double) = apply { opacity = fillOpacity }

    override fun draw(canvas: Canvas, geometry: Geometry, draw: LayerDrawing) {
        val path = Path().apply { fillType = Path.FillType.EVEN_ODD }
        // Every path of three or more points is filled, LineStrings included, and all rings share
        // one even-odd path, so overlapping polygons cancel; the SDK fills only polygons, each one
        // separately.
        geometry.paths().filter { it.size > 2 }.forEach { ring ->
            ring.map(draw.project).forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y) }
            path.close()
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = this@FillLayer.color
            alpha = (opacity.coerceIn(0.0, 1.0) * Color.alpha(this@FillLayer.color)).toInt()
        }
        canvas.drawPath(path, paint)
    }
}

fun fillLayer(layerId: String, sourceId: String, block: FillLayerDsl.() -> Unit): FillLayer =
    FillLayer(layerId, sourceId).apply(block)
