/*
 * Replaces the cutout shape on a map style. Any existing cutout layer and source are removed
 * first. When a polygon is given, a new source and a fill layer are added, drawn just above the
 * circle layer. Passing null only clears the cutout.
 */
package com.garnorex.roads.common.map

import com.mapbox.geojson.Polygon
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource

object CircleCutoutUpdater {
    operator fun invoke(mapStyle: Style, polygon: Polygon?) {
        // The layer is removed before its source because a style source cannot be removed while a
        // layer still uses it.
        if (mapStyle.styleLayerExists(MapLayerID.CIRCLE_CUTOUT_LAYER)) {
            mapStyle.removeStyleLayer(MapLayerID.CIRCLE_CUTOUT_LAYER)
        }

        if (mapStyle.styleSourceExists("circlecutout")) {
            mapStyle.removeStyleSource("circlecutout")
        }

        if (polygon != null) {
            val source = geoJsonSource("circlecutout", CircleCutoutSource(polygon))

            val layer = fillLayer(MapLayerID.CIRCLE_CUTOUT_LAYER, "circlecutout", CircleCutoutFillLayer)

            mapStyle.addSource(source)

            // CIRCLE_LAYER must already exist in the style for the cutout to be placed above it.
            mapStyle.addLayerAbove(layer, MapLayerID.CIRCLE_LAYER)
        }
    }
}
