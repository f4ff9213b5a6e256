// Stand-in for Mapbox Search's com.mapbox.search.ReverseGeoOptions (not served): the options of a
// reverse geocoding lookup at a point.
package com.mapbox.search

import com.mapbox.geojson.Point
import com.mapbox.search.common.IsoLanguageCode

data class ReverseGeoOptions(
    val center: Point,
    val languages: List<IsoLanguageCode>? = null,
    val limit: Int? = null,
    val types: List<QueryType>? = null,
)
