// Stand-in for Mapbox Search's com.mapbox.search.SearchEngine and SearchEngineSettings (not served):
// searches the small place list in SearchPlaces.kt with no network. Suggestions match by name
// (case-insensitive: prefix first, then word prefix, then contains), selection turns a suggestion
// into its place, reverse geocoding finds the nearest places. Callbacks run on the main thread.
package com.mapbox.search

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.search.result.SearchAddress
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import com.mapbox.turf.TurfMeasurement

class SearchEngineSettings(val accessToken: String)

class SearchEngine private constructor(val settings: SearchEngineSettings) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun search(options: ReverseGeoOptions, callback: SearchCallback) {
        val results = SEARCH_PLACES
            .sortedBy { TurfMeasurement.distance(options.center, Point.fromLngLat(it.longitude, it.latitude)) }
            .take(options.limit ?: 1)
            .map { it.toResult() }
        mainHandler.post { callback.onResults(results, ResponseInfo(options.toString())) }
    }

    fun search(query: String, options: SearchOptions, callback: SearchSuggestionsCallback) {
        val q = query.trim().lowercase()
        val suggestions = if (q.isEmpty()) emptyList() else SEARCH_PLACES
            .mapNotNull { place -> matchRank(place, q)?.let { it to place } }
            .sortedWith(compareBy({ it.first }, { it.second.name }))
            .take(options.limit ?: 10)
            .map { (_, place) -> SearchSuggestion(place.id, place.name, place.fullAddress) }
        mainHandler.post { callback.onSuggestions(suggestions, ResponseInfo("query=$query, $options")) }
    }

    fun select(suggestion: SearchSuggestion, callback: SearchSelectionCallback) {
        val place = SEARCH_PLACES.firstOrNull { it.id == suggestion.id }
        mainHandler.post {
            if (place != null) {
                callback.onResult(suggestion, place.toResult(), ResponseInfo("select=${suggestion.id}"))
            } else {
                callback.onError(IllegalArgumentException("Unknown suggestion: ${suggestion.id}"))
            }
        }
    }

    // 0 when a name starts with the query, 1 when one of its words does, 2 when it holds it, else null
    private fun matchRank(place: SearchPlace, q: String): Int? =
        (listOf(place.name) + place.otherNames).map { it.lowercase() }.mapNotNull { name ->
            when {
                name.startsWith(q) -> 0
                name.split(' ', '-').any { it.startsWith(q) } -> 1
                name.contains(q) -> 2
                else -> null
            }
        }.minOrNull()

    private fun SearchPlace.toResult() = SearchResult(
        id = id,
        name = name,
        fullAddress = fullAddress,
        coordinate = Point.fromLngLat(longitude, latitude),
        address = SearchAddress(place = name, region = region, country = country),
    )

    companion object {
        @JvmStatic
        fun createSearchEngine(settings: SearchEngineSettings): SearchEngine = SearchEngine(settings)
    }
}
