/*
 * Connects the text-search SearchSuggestionsCallback to a coroutine: it resumes the caller with
 * the engine's suggestions or throws the engine's exception into it.
 */
package com.garnorex.roads.backend.mapbox

import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchSuggestionsCallback
import com.mapbox.search.result.SearchSuggestion
import com.michaelflisar.lumberjack.core.L
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SuggestionsCallback(private val continuation: Continuation<List<SearchSuggestion>>) : SearchSuggestionsCallback {

    override fun onError(e: Exception) {
        continuation.resumeWithException(e)
    }

    override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {
        // The response info is only logged, and callers get the bare suggestions list.
        L.i { "Mapbox Service ResponseInfo: $responseInfo" }
        continuation.resume(suggestions)
    }
}
