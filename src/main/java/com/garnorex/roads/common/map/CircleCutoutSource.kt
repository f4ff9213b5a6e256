/*
 * Puts the polygon given at construction into a GeoJSON source builder as its only geometry, for
 * the cutout fill layer.
 */
package com.garnorex.roads.common.map

import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

internal class CircleCutoutSource(private val polygon: Polygon) : (GeoJsonSource.Builder) -> Unit {
    override operator fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        geoJsonSource.geometry(polygon)
    }
}
