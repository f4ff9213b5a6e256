// Stand-in for the Mapbox Maps SDK v10 symbol layer (com.mapbox.maps.extension.style.layers.generated
// SymbolLayer, SymbolLayerDsl, symbolLayer) (not served): keeps the icon the app sets and draws that
// style image at each point of its source.
package com.mapbox.maps.extension.style.layers.generated

import android.graphics.Canvas
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.LayerDrawing
import com.mapbox.maps.extension.style.layers.paths
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

interface SymbolLayerDsl {
    fun iconAnchor(iconAnchor: IconAnchor): SymbolLayer

    fun iconImage(iconImage: String): SymbolLayer
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), SymbolLayerDsl {
    internal var anchor = IconAnchor.CENTER
    internal var image: String? = null

    override fun iconAnchor(iconAnchor: IconAnchor) = apply { anchor = iconAnchor }

    override fun iconImage(iconImage: String) = apply { image = iconImage }

    override fun draw(canvas: Canvas, geometry: Geometry, draw: LayerDrawing) {
        val bitmap = image?.let { draw.images[it] } ?: return
        geometry.paths().flatten().map(draw.project).forEach { p ->
            canvas.drawBitmap(bitmap, p.x - bitmap.width / 2f, p.y - bitmap.height / 2f, null)
        }
    }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)
