/*
 * Rewrites outgoing requests tagged with a ProgressCallback so that their body reports upload
 * progress; requests without the tag go through unchanged.
 */
package com.garnorex.roads.backend.net

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Backend interceptor for upload progress
 */
class ProgressInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // If the callback is not registered, do nothing
        val progressCallback = request.tag(ProgressCallback::class.java) ?: return chain.proceed(request)
        request = wrapRequest(request, progressCallback)
        return chain.proceed(request)
    }

    private fun wrapRequest(originalRequest: Request, progressCallback: ProgressCallback): Request {
        // The copy keeps the original headers and tags but is always sent as POST, and the
        // original body must be non-null because of the !! here.
        return originalRequest
                .newBuilder()
                .post(ProgressRequestBody(originalRequest.body!!, progressCallback))
                .build()
    }
}
