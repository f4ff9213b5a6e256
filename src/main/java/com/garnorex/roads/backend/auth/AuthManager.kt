/*
 * Keeps one AppAuth AuthState in memory and mirrors it to a file in the app's files directory. The
 * state is loaded lazily on first request, from that file if it exists or else built from the
 * server's OpenID discovery document and written out at once. Both update overloads and the
 * access-token call go through getAuthState, so any of them can trigger that first load, and each
 * change is persisted after it is applied. clearAuthState drops both copies, so the next request
 * starts again from discovery.
 */
package com.garnorex.roads.backend.auth

import android.content.Context
import android.net.Uri
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.BackendConfig
import com.garnorex.roads.common.util.SecureFileIOUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse

@Singleton
class AuthManager @Inject constructor(@ApplicationContext private val context: Context): AuthManagerInterface {
    /**
     * Null until the first successful load, after a failed discovery, or after clearAuthState.
     */
    private var authState: AuthState? = null

    override suspend fun getAuthState(): AuthState? {
        // A null cache leads to a fresh load on every call, so a failed discovery is retried the
        // next time state is asked for.
        return authState?: loadAuthState()
    }

    // Reads the persisted state, or fetches the discovery document when nothing is stored yet.
    private suspend fun loadAuthState(): AuthState? = suspendCoroutine { continuation ->
        if (File(context.filesDir, AUTH_STATE_FILE_NAME).exists()) {
            // The cache is set before resuming, so later calls return it without reading the file
            // again.
            authState = AuthState.jsonDeserialize(String(SecureFileIOUtil.read(context, AUTH_STATE_FILE_NAME, context.filesDir)))
            continuation.resume(authState)
        } else {
            // The callback runs asynchronously; the coroutine stays suspended until one of the
            // three resume calls below runs, and each path resumes only once.
            AuthorizationServiceConfiguration.fetchFromUrl(
                    Uri.parse(AUTH_CONFIG_URL)
            ) { serviceConfiguration, ex ->
                if (ex != null) {
                    L.e(ex)
                    // On failure the cache stays null and callers get null.
                    continuation.resume(null)
                    return@fetchFromUrl
                }
                if (serviceConfiguration == null) {
                    continuation.resume(null)
                    return@fetchFromUrl
                }
                authState = AuthState(serviceConfiguration)
                // Saving the new state lets the next start read the file instead of fetching
                // discovery again.
                persistAuthState()
                continuation.resume(authState)
            }
        }
    }

    override suspend fun updateAuthState(
            response: AuthorizationResponse?,
            exception: AuthorizationException?
    ) {
        // Does nothing if no state could be obtained.
        getAuthState()?.let {
            it.update(response, exception)
            persistAuthState()
        }
    }

    override suspend fun updateAuthState(
            response: TokenResponse?,
            exception: AuthorizationException?
    ) {
        getAuthState()?.let {
            it.update(response, exception)
            persistAuthState()
        }
    }

    override fun clearAuthState() {
        // Without the delete, the next load would read the old state back from disk.
        File(context.filesDir, AUTH_STATE_FILE_NAME).delete()
        authState = null
    }

    override suspend fun getAccessToken(): String? {
        val state = getAuthState()
        return suspendCoroutine { continuation ->
            val service = AuthorizationService(context)
            // Captured before the call so that a different token afterwards shows a refresh
            // happened.
            val accessTokenBefore = state?.accessToken
            // A null state skips the action and falls through to the run branch.
            state?.performActionWithFreshTokens(service) { accessToken, _, exception ->
                service.dispose()
                if (exception != null) {
                    L.e(exception)
                    continuation.resume(null)
                } else {
                    // Only a refresh changes the token, and the refreshed state is kept for the next start.
                    if (accessToken != accessTokenBefore) persistAuthState()
                    continuation.resume(accessToken)
                }
            } ?: run {
                service.dispose()
                continuation.resume(null)
            }
        }
    }

    private fun persistAuthState() {
        authState?.let { state ->
            val json = state.jsonSerializeString()!!
            SecureFileIOUtil.write(context, AUTH_STATE_FILE_NAME, context.filesDir, json.toByteArray())
        }
    }

    companion object {
        private var AUTH_CONFIG_URL = "${BackendConfig.BASE_URL}/auth/.well-known/openid-configuration"
        private const val AUTH_STATE_FILE_NAME = "authstate"
    }
}
