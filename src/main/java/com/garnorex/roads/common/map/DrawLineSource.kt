/*
 * When invoked, sets a GeoJSON source builder's geometry to whatever Geometry was given at
 * construction.
 */
package com.garnorex.roads.common.map

import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class DrawLineSource(private val geometry: Geometry): (GeoJsonSource.Builder) -> Unit {
    override operator fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        geoJsonSource.geometry(geometry)
    }
}
