// Stand-in for Mapbox Search's com.mapbox.search.result.SearchResult and SearchAddress (not
// served): a found place with its coordinate and address parts.
package com.mapbox.search.result

import com.mapbox.geojson.Point

data class SearchResult(
    val id: String,
    val name: String,
    val fullAddress: String?,
    val coordinate: Point,
    val address: SearchAddress?,
)

data class SearchAddress(
    val place: String? = null,
    val region: String? = null,
    val country: String? = null,
)
