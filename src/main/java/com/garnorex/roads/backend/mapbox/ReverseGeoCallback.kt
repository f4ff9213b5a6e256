/*
 * Connects a reverse-geocoding SearchCallback to a coroutine: results resume the suspended caller
 * after the response info is logged, and errors are thrown there.
 */
package com.garnorex.roads.backend.mapbox

import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchCallback
import com.mapbox.search.result.SearchResult
import com.michaelflisar.lumberjack.core.L
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ReverseGeoCallback(private val continuation: Continuation<List<SearchResult>>) : SearchCallback {

    override fun onError(e: Exception) {
        continuation.resumeWithException(e)
    }

    override fun onResults(results: List<SearchResult>, responseInfo: ResponseInfo) {
        L.i { "Mapbox Service ResponseInfo: $responseInfo" }
        // A continuation may be resumed only once, so a second callback on this same instance
        // would throw.
        continuation.resume(results)
    }
}
