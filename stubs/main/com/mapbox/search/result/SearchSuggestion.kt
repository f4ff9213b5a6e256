// Stand-in for Mapbox Search's com.mapbox.search.result.SearchSuggestion (not served): a name match
// that SearchEngine.select turns into a SearchResult.
package com.mapbox.search.result

data class SearchSuggestion(
    val id: String,
    val name: String,
    val fullAddress: String?,
)
