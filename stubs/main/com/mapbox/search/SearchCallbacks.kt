// Stand-in for Mapbox Search's callbacks com.mapbox.search.SearchCallback,
// SearchSuggestionsCallback and SearchSelectionCallback (not served), as the app implements them.
package com.mapbox.search

import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion

interface SearchCallback {
    fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo)

    fun onError(e: Exception)
}

interface SearchSuggestionsCallback {
    fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo)

    fun onError(e: Exception)
}

interface SearchSelectionCallback : SearchSuggestionsCallback {
    fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo)

    fun onCategoryResult(suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo)
}
