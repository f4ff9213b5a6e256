/*
 * When invoked, sets a GeoJSON source builder's geometry to the circle polygon given at
 * construction.
 */
package com.garnorex.roads.common.map

import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class DistanceCircleSource(private val circle: Polygon): (GeoJsonSource.Builder) -> Unit {
    override operator fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        geoJsonSource.geometry(circle)
    }
}
