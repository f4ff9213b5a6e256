/*
 * When invoked, sets a GeoJSON source builder's geometry to the single point given at
 * construction.
 */
package com.garnorex.roads.common.map

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class DistanceCenterSource(private val point: Point): (GeoJsonSource.Builder) -> Unit {
    override operator fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        geoJsonSource.geometry(point)
    }
}
