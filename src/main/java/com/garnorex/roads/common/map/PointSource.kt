/*
 * Gives one point to a GeoJSON source being built, as that source's only geometry.
 */
package com.garnorex.roads.common.map

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

internal class PointSource(private val point: Point) : (GeoJsonSource.Builder) -> Unit {
    override operator fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        geoJsonSource.geometry(point)
    }
}
