/*
 * Declares reading, both updates and clearing of the AppAuth authorization state plus access-token
 * retrieval; the suspend functions can do file or network work before returning.
 */
package com.garnorex.roads.backend.auth

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse

interface AuthManagerInterface {
    suspend fun getAuthState(): AuthState?
    suspend fun updateAuthState(response: AuthorizationResponse?, exception: AuthorizationException?)
    suspend fun updateAuthState(response: TokenResponse?, exception: AuthorizationException?)
    fun clearAuthState()
    suspend fun getAccessToken(): String?
}
