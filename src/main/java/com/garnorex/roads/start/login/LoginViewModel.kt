/*
 * Drives the login screen by holding one immutable UI state in a state flow, stepping through the
 * intro scenes and running the AppAuth authorization-code flow. Control goes from startLogin,
 * which builds the authorization request, to processLoginResult with the activity result, then to
 * processTokenRequestResponse with the token exchange outcome, and on to checkAccount.
 * checkAccount loads the user, works out which onboarding stages are still missing, registers and
 * updates this device on the backend, and sets loggedIn. The caller sends the actual authorization
 * and token requests through the callbacks it passes in. Every state change goes through
 * _uiState.update, whose atomic copy keeps concurrent coroutines from overwriting each other's
 * fields.
 */
package com.garnorex.roads.start.login

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.R
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.request.CreateDeviceOSInfoDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.request.CreateDeviceRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.request.UpdateAppInfoRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.request.UpdateDeviceOSInfoRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.request.UpdateDeviceRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.request.UpdateNotificationSettingsRequestDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.response.DeviceDTO
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.response.DeviceOSType
import com.garnorex.roads.backend.auth.AuthManager
import com.garnorex.roads.common.getPackageInfoCompat
import com.garnorex.roads.common.id.DeviceId
import com.garnorex.roads.common.util.NetworkUtil
import com.garnorex.roads.start.onboarding.stage.OnboardingStage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse

@HiltViewModel
class LoginViewModel @Inject constructor(
    val authManager: AuthManager,
    var accountRepository: AccountRepository,
) : ViewModel() {
    /**
     * Only this class writes the state; the UI observes it through the read-only uiState.
     */
    private val _uiState = MutableStateFlow(LoginViewUiState())
    val uiState: StateFlow<LoginViewUiState> = _uiState.asStateFlow()

    private val currentScene get() = uiState.value.currentScene

    /**
     * Reading returns the current flag. Writing swaps in a copy that changes only buttonEnabled,
     * so every other field is kept.
     */
    private var buttonEnabled: Boolean
        get() = _uiState.value.buttonEnabled
        set(value) = _uiState.update { it.copy(buttonEnabled = value) }

    /**
     * Same read and copy pattern as buttonEnabled, for the loading flag.
     */
    private var isLoading: Boolean
        get() = uiState.value.isLoading
        set(value) = _uiState.update { it.copy(isLoading = value) }

    fun clear() {
        // Replaces the whole state with a fresh default, dropping the scene, any error and the
        // login flags.
        _uiState.update { LoginViewUiState() }
    }

    fun checkIfLoggedIn(context: Context) {
        viewModelScope.launch {
            // The logo scene stays on screen for 1500 ms before any check runs.
            delay(1500L)

            val authState = authManager.getAuthState()
            val connected = NetworkUtil.isInternetAvailable()

            // Both an authorized auth state and a network connection are needed to go on to the
            // account check. Otherwise the flow only leaves LOGO_ONLY and does nothing if a later
            // scene is already showing.
            if (authState?.isAuthorized == true && connected) {
                checkAccount(context)
            } else if (currentScene == LoginScene.LOGO_ONLY) {
                nextScene()
            }
        }
    }

    // check if valid account (if yes, which onboarding stages are still missing)
    private fun checkAccount(context: Context) {
        // When getUser returns null during the logo scene, the screen advances without an error.
        // In any other scene the error is shown and the button is re-enabled.
        viewModelScope.launch {
            val userDTO = accountRepository.getUser()
            if (userDTO == null) {
                // no account exists for this login
                if (currentScene == LoginScene.LOGO_ONLY) {
                    nextScene()
                } else {
                    _uiState.update {
                        it.copy(
                            buttonEnabled = true,
                            isLoading = false,
                            error = ErrorMessage(
                                strings = Pair(
                                    "No Roads Account",
                                    "No Roads account. [MISSING STRING]"
                                )
                            ),
                        )
                    }
                }
                // Stops here, so no device update runs and loggedIn stays unchanged.
                return@launch
            }

            val stages: List<OnboardingStage>
            val primaryProfile = userDTO.primaryProfile
            // A user with a primary profile gets only the stages that are missing. A user with
            // none gets every stage.
            if (primaryProfile != null) {
                val missingStages = mutableListOf<OnboardingStage>()

                if (primaryProfile.favorites?.carBrandIds.isNullOrEmpty()) {
                    missingStages.add(OnboardingStage.BRANDS)
                }
                // A missing driving preference adds two stages, the intro and the selection.
                if (primaryProfile.publicProfile.drivingPreference?.id.isNullOrEmpty()) {
                    missingStages.add(OnboardingStage.DRIVING_PREF_INTRO)
                    missingStages.add(OnboardingStage.DRIVING_PREF)
                }
                if (primaryProfile.region?.coordinate == null) {
                    missingStages.add(OnboardingStage.LOCATION)
                }

                // The opening and closing stages are added only when something is missing, so a
                // fully onboarded profile yields an empty list. For example, if only the location
                // is missing, the list becomes GREETING, LOCATION, PRE_FINISHED, FINISHED.
                if (missingStages.size > 0) {
                    // add the GREETING and closing onboarding pages
                    missingStages.add(0, OnboardingStage.GREETING)
                    missingStages.add(OnboardingStage.PRE_FINISHED)
                    missingStages.add(OnboardingStage.FINISHED)
                }
                stages = missingStages
            } else {
                stages = OnboardingStage.values().toList()
            }

            // keep device updated
            updateDeviceInfo(context, userDTO.devices)

            // Sorting by each stage's index makes the insertion order above irrelevant. loggedIn
            // is set only after the suspending device update returns, which includes its early
            // return after a failed token fetch.
            _uiState.update { it.copy(loggedIn = true, onboardingStages = stages.sortedBy { s -> s.index }) }
        }
    }

    /**
     * Finds this installation by DeviceId.id among the user's devices and registers it when
     * absent. It then sends app, OS and push-token details, unless the token fetch fails.
     */
    private suspend fun updateDeviceInfo(context: Context, devices: List<DeviceDTO>?) {
        val deviceId = DeviceId.id
        val device = devices?.firstOrNull { it.id == deviceId }
        val osType = DeviceOSType.ANDROID
        val osVersion = Build.VERSION.RELEASE
        val language = Locale.current.toLanguageTag()
        val name = "${Build.MANUFACTURER} ${Build.MODEL}"
        if (device == null) {
            // since the device was not found, we register a new device
            val deviceRequest = CreateDeviceRequestDTO(
                CreateDeviceOSInfoDTO(
                    type = osType,
                    version = osVersion,
                    language = language
                ),
                deviceId = deviceId,
                deviceModel = name
            )

            accountRepository.registerDevice(deviceRequest)
        }

        // update device info
        val packageInfo =
            context.packageManager.getPackageInfoCompat(context.packageName)
        // The package's last update time, in epoch milliseconds, is sent as the installation date.
        val lastUpdateTime = packageInfo.lastUpdateTime

        val appVersion = "1.0.3.111"

        // Suspends until the messaging token is available. If that task fails, the error is
        // logged and the device update is not sent.
        val notificationToken = try {
            Firebase.messaging.token.await()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling viewModelScope is not swallowed by the general catch
            // below.
            throw e
        } catch (e: Exception) {
            L.e(e)
            return
        }
        val deviceUpdateRequest = UpdateDeviceRequestDTO(
            appInfo = UpdateAppInfoRequestDTO(
                appVersion = appVersion,
                installationDate = Date(lastUpdateTime)
            ),
            notificationSettings = UpdateNotificationSettingsRequestDTO(pushToken = notificationToken),
            osInfo = UpdateDeviceOSInfoRequestDTO(
                version = osVersion,
                language = language,
            )
        )
        accountRepository.updateDevice(deviceId, deviceUpdateRequest)
    }

    fun startLogin(type: LoginType, onAuthRequest: (AuthorizationRequest) -> Unit) {
        // The button is disabled before the coroutine starts. Each failure path below re-enables
        // it, while on success it stays disabled until processLoginResult decides.
        buttonEnabled = false
        val typeHint = type.value

        viewModelScope.launch {
            if (!NetworkUtil.isInternetAvailable()) {
                _uiState.update {
                    it.copy(
                        error = ErrorMessage(
                            ids = Pair(
                                R.string.General_Error_Timeout_Title,
                                R.string.General_Error_Internet
                            ),
                        )
                    )
                }

                buttonEnabled = true
                return@launch
            }

            // get current auth state
            val serviceConfiguration =
                authManager.getAuthState()?.authorizationServiceConfiguration

            if (serviceConfiguration != null) {
                onAuthRequest(createAuthRequest(serviceConfiguration, typeHint))
            } else {
                L.e { "No authState." }
                buttonEnabled = true
            }
        }
    }

    fun processLoginResult(
        result: ActivityResult,
        onAuthorizationResponse: (AuthorizationResponse) -> Unit
    ) {
        val data = result.data

        // Missing data is only logged, and the button and loading flags stay as they were.
        if (data == null) {
            L.e { "No login result data." }
            return
        }

        val response = AuthorizationResponse.fromIntent(data)
        val exception = AuthorizationException.fromIntent(data)

        // The auth state update runs in its own coroutine, so the branches below run without
        // waiting for it to finish.
        viewModelScope.launch {
            this@LoginViewModel.authManager.updateAuthState(response, exception)
        }

        if (exception != null) {
            // Any error, a user cancel included, re-enables the button and clears loading, and is
            // logged.
            buttonEnabled = true
            isLoading = false

            L.e(exception)
        } else if (response != null) {
            // Keeps the button disabled and shows loading while the callback carries on with the
            // response.
            buttonEnabled = false
            isLoading = true

            onAuthorizationResponse(response)
        } else {
            // With neither a response nor an exception, the flags are left unchanged, so the
            // button can stay disabled.
            L.e { "Missing response." }
        }
    }

    fun processTokenRequestResponse(
        context: Context,
        response: TokenResponse?,
        exception: AuthorizationException?
    ) {
        // The stored auth state receives the token result in the background, whichever branch
        // below runs.
        viewModelScope.launch {
            authManager.updateAuthState(response, exception)
        }

        // On success no flag changes here; checkAccount later sets loggedIn or shows an error.
        if (exception != null) {
            buttonEnabled = true
            isLoading = false

            L.e(exception)
        } else {
            // everything worked, check if we have a valid account that is onboarded
            checkAccount(context)
        }
    }

    private fun createAuthRequest(
        serviceConfig: AuthorizationServiceConfiguration,
        loginIdentityProvider: String?
    ): AuthorizationRequest {
        // Builds an authorization-code request that redirects back to the app's custom-scheme URI.
        val builder = AuthorizationRequest.Builder(
            serviceConfig, "YOUR_AUTH_CLIENT_ID", ResponseTypeValues.CODE,
            Uri.parse("porsche-roads://auth")
        )

        // Carries the login type's value as an extra parameter; that value may be null.
        builder.setAdditionalParameters(
            mapOf(Pair("kc_idp_hint", loginIdentityProvider))
        )

        // With prompt=login, the OpenID Connect server asks for credentials even if a session
        // already exists.
        builder.setPrompt("login")

        return builder.build()
    }

    fun nextScene() {
        _uiState.update {
            // Wraps around at the end. With three entries, index 2 gives (2 + 1) % 3 = 0. The
            // scene's index is used as its position in entries.
            val nextSceneIndex = (it.currentScene.index + 1) % LoginScene.entries.size
            it.copy(currentScene = LoginScene.entries[nextSceneIndex])
        }
    }

    fun prevScene() {
        _uiState.update {
            // Clamps at the first scene, so from index 0 it stays at 0 rather than wrapping.
            val prevSceneIndex = max(it.currentScene.index - 1, 0)
            it.copy(currentScene = LoginScene.entries[prevSceneIndex])
        }
    }
}
