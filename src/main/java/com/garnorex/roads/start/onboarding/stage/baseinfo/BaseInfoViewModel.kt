/*
 * Backs the onboarding base-info stage by holding one UI state flow that the screen observes, and
 * updating it around three async operations: the handle check, profile creation and logout. Each
 * operation sets a busy flag in the state, awaits a repository call, and then clears the flag. The
 * results of submit and logout go back through caller callbacks instead of the state. checkHandle
 * cancels its previous job, so rapid calls collapse into one check.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnorex.roads.backend.account.ProfileRepository
import com.garnorex.roads.backend.auth.AuthManager
import com.garnorex.roads.backend.logout.LogoutRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BaseInfoViewModel @Inject constructor(
    val authManager: AuthManager,
    var profileRepository: ProfileRepository,
    var logoutRepository: LogoutRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(BaseInfoUiState())
    val uiState: StateFlow<BaseInfoUiState> = _uiState.asStateFlow()

    /**
     * Holds the pending handle check and is replaced on each call, so at most one check is alive.
     */
    private var checkHandleLauncher: Job? = null

    fun checkHandle(handle: String) {
        // Cancelling during the delay drops the earlier check; typing "ab" then "abc" within 300
        // ms checks only "abc".
        checkHandleLauncher?.cancel()

        checkHandleLauncher = viewModelScope.launch {
            // Debounce so only the last typed handle is checked
            delay(300)

            // handleTaken is cleared while checking, so a result for an earlier handle is not
            // shown against the new one.
            _uiState.update { it.copy(isCheckingHandle = true, handleTaken = null) }

            val response = profileRepository.checkHandle(handle)

            // A null response leaves handleTaken null; isCheckingHandle is still reset below.
            response?.let {
                _uiState.update { state -> state.copy(handleTaken = it.exists) }
            }

            _uiState.update { it.copy(isCheckingHandle = false) }
        }
    }

    fun submitInfo(
        context: Context,
        displayName: String,
        handle: String,
        newsletterChecked: Boolean,
        email: String? = null,
        imageUri: Uri? = null,
        onSubmitResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSubmitting = true) }

            val response = profileRepository.createProfile(
                context,
                imageUri,
                displayName,
                handle,
                newsletterChecked,
                email
            )
            // Any non-null response counts as success, and the callback runs before isSubmitting
            // is cleared.
            if (response != null) {
                onSubmitResult(true)
            } else {
                onSubmitResult(false)
            }

            _uiState.update { it.copy(isSubmitting = false) }
        }
    }

    fun startLogout(context: Context, onEndSessionIntent: (Intent) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoggingOut = true) }
            val intent = logoutRepository.getEndSessionIntent(context)
            // With no intent the flag is reset at once; otherwise isLoggingOut stays true until
            // processLogoutResult runs.
            intent?.let {
                onEndSessionIntent(it)
            } ?: _uiState.update { it.copy(isLoggingOut = false) }
        }
    }

    /**
     * Takes the result of the launched end-session intent, clears isLoggingOut first, then returns
     * the repository's verdict.
     */
    fun processLogoutResult(result: ActivityResult): Boolean {
        _uiState.update { it.copy(isLoggingOut = false) }
        return logoutRepository.processLogoutResult(result)
    }
}
