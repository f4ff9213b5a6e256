/*
 * Adds a bearer Authorization header to outgoing OkHttp requests, reading the token from
 * AuthManager on every request.
 */
package com.garnorex.roads.backend.auth

import com.garnorex.roads.backend.BackendConfig
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val authManager: AuthManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestHost = chain.request().url.host
        val request = chain.request().newBuilder()

        // runBlocking lets the suspending token lookup run inside OkHttp's synchronous intercept,
        // blocking the calling thread until it returns.
        val accessToken = runBlocking {
            authManager.getAccessToken()
        }

        // Only attach the token to requests going to the backend host
        if(accessToken != null && BackendConfig.BASE_URL.contains(requestHost)) {
            request.addHeader("Authorization", "Bearer $accessToken")
        }

        return chain.proceed(request.build())
    }
}
