/*
 * Exposes the three Mapbox search calls of MapboxService as suspending functions for the rest of
 * the backend. Each call runs inside handleResponse from BaseRepository, together with a message
 * built from its inputs.
 */
package com.garnorex.roads.backend.mapbox

import com.mapbox.search.ReverseGeoOptions
import com.mapbox.search.SearchOptions
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import com.garnorex.roads.backend.BaseRepository
import javax.inject.Inject

class MapboxRepository @Inject constructor(
    private val mapboxService: MapboxService
) : BaseRepository() {
    suspend fun search(options: ReverseGeoOptions): List<SearchResult>? =
        handleResponse("Error searching with options: $options") { mapboxService.search(options) }

    /**
     * The message holds both the query and the options, so a failing text search can be told apart
     * from others that use the same options.
     */
    suspend fun search(query: String, options: SearchOptions): List<SearchSuggestion>? =
        handleResponse("Error searching with options: $options and query: $query") {
            mapboxService.search(query, options)
        }

    suspend fun select(suggestion: SearchSuggestion): List<SearchResult>? =
        handleResponse("Error selecting suggestion: $suggestion") { mapboxService.select(suggestion) }
}
