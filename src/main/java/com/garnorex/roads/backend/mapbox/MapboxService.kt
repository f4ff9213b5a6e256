/*
 * Wraps the callback-based Mapbox SearchEngine in suspend functions. Each call suspends the
 * coroutine and passes the engine a callback object that holds the continuation. The call resumes
 * when that callback receives results or an error. Text search gives suggestions, and select turns
 * one suggestion into full results.
 */
package com.garnorex.roads.backend.mapbox

import com.mapbox.search.ReverseGeoOptions
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchEngineSettings
import com.mapbox.search.SearchOptions
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import kotlin.coroutines.suspendCoroutine

class MapboxService(accessToken: String) {
    /**
     * Each service instance builds one engine from the access token, and all three calls share it.
     */
    private val searchEngine: SearchEngine =
        SearchEngine.createSearchEngine(SearchEngineSettings(accessToken))

    suspend fun search(options: ReverseGeoOptions): List<SearchResult> = suspendCoroutine { continuation ->
        searchEngine.search(options, ReverseGeoCallback(continuation))
    }

    suspend fun search(query: String, options: SearchOptions): List<SearchSuggestion> =
        suspendCoroutine { continuation ->
            searchEngine.search(query, options, SuggestionsCallback(continuation))
        }

    suspend fun select(suggestion: SearchSuggestion): List<SearchResult> = suspendCoroutine { continuation ->
        searchEngine.select(suggestion, SelectionCallback(continuation))
    }
}
