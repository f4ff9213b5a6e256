/*
 * Signs a user out in one of two ways. logout posts the stored refresh token to the server, wipes
 * app-wide WebView cache, web storage and cookies, then clears the stored auth state. The browser
 * path builds an end-session intent from the auth state's service configuration. The caller
 * launches that intent and passes the ActivityResult to processLogoutResult, which clears auth
 * state only on RESULT_OK.
 */
package com.garnorex.roads.backend.logout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.auth.AuthManager
import javax.inject.Inject
import net.openid.appauth.AuthorizationService
import net.openid.appauth.EndSessionRequest
import retrofit2.HttpException

class LogoutRepository @Inject constructor(
    private val authManager: AuthManager,
    private val logoutService: LogoutService,
) : BaseRepository() {

    /**
     * Returns false with no network call when there is no auth state or no refresh token. success
     * turns true only after every step in the block has run.
     */
    suspend fun logout(context: Context): Boolean {
        var success = false
        authManager.getAuthState()?.refreshToken?.let { refreshToken ->
            handleResponse("Error logging out.") {
                try {
                    logoutService.logout(
                        clientId = "<client-id>",
                        refreshToken = refreshToken
                    )
                } catch (e: HttpException) {
                    // A 404 means the session is already gone on the server
                    if (e.code() != 404) {
                        throw e
                    }
                }
                // A throwaway WebView is built only to reach the shared cache, form data and
                // history, and clearCache(true) also deletes disk files.
                WebView(context).apply {
                    clearCache(true)
                    clearFormData()
                    clearHistory()
                }
                WebStorage.getInstance().deleteAllData()
                CookieManager.getInstance().apply {
                    removeAllCookies(null)
                    flush()
                }
                // Auth state is cleared only after the server call and local cleanup succeed, so a
                // failure leaves the user signed in.
                authManager.clearAuthState()
                success = true
            }
        }
        return success
    }

    suspend fun getEndSessionIntent(context: Context): Intent? {
        val endSessionRequest = getEndSessionRequest()
        return endSessionRequest?.let {
            val service = AuthorizationService(context)
            // The service is disposed right after the intent is built. The returned intent does
            // not depend on it.
            service.getEndSessionRequestIntent(it).also { service.dispose() }
        }
    }

    fun processLogoutResult(result: ActivityResult): Boolean {
        return if (result.resultCode == Activity.RESULT_OK) {
            authManager.clearAuthState()
            true
        } else {
            L.e { "Error logging out." }
            false
        }
    }

    /**
     * Returns null and logs whether the auth state or its service configuration was missing.
     */
    private suspend fun getEndSessionRequest(): EndSessionRequest? {
        authManager.getAuthState()?.let { authState ->
            authState.authorizationServiceConfiguration?.let { config ->
                return EndSessionRequest.Builder(config)
                    .setPostLogoutRedirectUri(Uri.parse("sample-app://auth"))
                    .build()
            }
            L.e { "Error creating end session request. No auth service configuration." }
        } ?: run {
            L.e { "Error creating end session request. No auth state." }
        }
        return null
    }
}
