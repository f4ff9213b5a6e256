/*
 * OkHttp interceptor that adds an apikey query parameter to each request's URL before passing it
 * on down the chain.
 */
package com.garnorex.roads.backend.weather

import okhttp3.Interceptor
import okhttp3.Response

internal class WeatherAuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Add the API key as query parameter
        val urlWithParam = original.url.newBuilder()
            .addQueryParameter("apikey", "YOUR_API_KEY")
            .build()

        // Copying the original request keeps its method, headers and body and swaps only the URL.
        val request = original.newBuilder()
            .url(urlWithParam)
            .build()

        // Only this rewritten request goes on down the chain.
        return chain.proceed(request)
    }
}
