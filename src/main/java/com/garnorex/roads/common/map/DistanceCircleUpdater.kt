/*
 * Replaces the circle on the map style. It removes any existing "circlelayer" layer and "circle"
 * source, then adds a new source holding the polygon and a fill layer over it, placed below
 * "symbollayer".
 */
package com.garnorex.roads.common.map

import com.mapbox.geojson.Polygon
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource

object DistanceCircleUpdater: (Style, Polygon) -> Unit {
    override operator fun invoke(mapStyle: Style, circle: Polygon) {
        // The layer is removed before its source, because a style source still used by a layer
        // cannot be removed.
        if (mapStyle.styleLayerExists("circlelayer")){
            mapStyle.removeStyleLayer("circlelayer")
        }
        if (mapStyle.styleSourceExists("circle")){
            mapStyle.removeStyleSource("circle")
        }
        val source = geoJsonSource("circle", DistanceCircleSource(circle))
        val layer = fillLayer("circlelayer", "circle", DistanceCircleFillLayer)
        mapStyle.addSource(source)
        mapStyle.addLayerBelow(layer, "symbollayer")
    }
}
