// Stand-in for the Mapbox Maps SDK v10 com.mapbox.maps.Style (not served): a loaded map style that
// keeps the sources, layers (bottom to top) and images the app adds, for the stand-in MapView to
// draw and the app to query.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String, internal val onChange: () -> Unit) {

    internal val sources = LinkedHashMap<String, Source>()
    internal val layers = mutableListOf<Layer>()
    internal val images = HashMap<String, Bitmap>()

    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
        onChange()
    }

    fun hasStyleImage(imageId: String): Boolean = images.containsKey(imageId)

    fun styleLayerExists(layerId: String): Boolean = layers.any { it.layerId == layerId }

    fun styleSourceExists(sourceId: String): Boolean = sources.containsKey(sourceId)

    fun removeStyleLayer(layerId: String) {
        layers.removeAll { it.layerId == layerId }
        onChange()
    }

    fun removeStyleSource(sourceId: String) {
        sources.remove(sourceId)
        onChange()
    }

    // Puts the layer just below or above the named layer, or on top when neither is given or the
    // named layer is missing; a layer of the same id is replaced.
    internal fun putLayer(layer: Layer, below: String? = null, above: String? = null) {
        layers.removeAll { it.layerId == layer.layerId }
        val anchor = layers.indexOfFirst { it.layerId == (below ?: above) }
        layers.add(if (anchor < 0) layers.size else if (below != null) anchor else anchor + 1, layer)
        onChange()
    }

    internal fun putSource(source: Source) {
        sources[source.sourceId] = source
        onChange()
    }
}
