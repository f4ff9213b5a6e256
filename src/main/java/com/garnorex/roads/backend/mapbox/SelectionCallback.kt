/*
 * Ends a suspended select call with whichever SearchSelectionCallback outcome arrives. Every
 * success path resumes with a list of SearchResult, so callers see one shape in each case, and an
 * error resumes with the exception.
 */
package com.garnorex.roads.backend.mapbox

import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchSelectionCallback
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SelectionCallback(private val continuation: Continuation<List<SearchResult>>) : SearchSelectionCallback {

    override fun onCategoryResult(
        suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo
    ) {
        // A category suggestion gives many results, which are passed on unchanged.
        continuation.resume(results)
    }

    override fun onError(e: Exception) {
        continuation.resumeWithException(e)
    }

    override fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo) {
        // A single result is wrapped in a one-element list to match the return type.
        continuation.resume(listOf(result))
    }

    override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {
        // Nested suggestions are not followed: the selection ends without a result.
        continuation.resume(emptyList())
    }
}
