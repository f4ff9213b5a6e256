/*
 * Loads the account from AccountRepository into LiveData, and runs account deletion or logout in
 * viewModelScope while publishing progress as a StateFlow of SettingsUIState. Deletion depends on
 * loadAccount having finished first, because it reads the profile id from the loaded account. Each
 * action sets its busy flag before the repository call, clears it afterwards, and sets
 * restartRequested only when the call returns true.
 */
package com.garnorex.roads.setting

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.logout.LogoutRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    val accountRepository: AccountRepository,
    val logoutRepository: LogoutRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SettingsUIState())
    val uiState: StateFlow<SettingsUIState> = _uiState.asStateFlow()

    private val _account = MutableLiveData<AccountDTO?>(null)
    val account: LiveData<AccountDTO?> = _account

    fun loadAccount() {
        viewModelScope.launch {
            _account.value = accountRepository.getUser()
        }
    }

    fun deleteAccount() {
        // Returns without doing anything when no account is loaded or the account has no primary
        // profile.
        val profile = account.value?.primaryProfile ?: return
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isDeletingAccount = true)
            val deleted = accountRepository.delete(profile.publicProfile.id)
            // Clears the busy flag whatever the result; copy keeps the other fields unchanged.
            _uiState.value = _uiState.value.copy(isDeletingAccount = false)
            if (deleted) {
                _uiState.value = _uiState.value.copy(restartRequested = true)
            }
        }
    }

    fun logout(context: Context) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoggingOut = true)
            val loggedOut = logoutRepository.logout(context)
            _uiState.value = _uiState.value.copy(isLoggingOut = false)
            if (loggedOut) {
                // Nothing in this class resets restartRequested, so once set it stays true.
                _uiState.value = _uiState.value.copy(restartRequested = true)
            }
        }
    }
}
