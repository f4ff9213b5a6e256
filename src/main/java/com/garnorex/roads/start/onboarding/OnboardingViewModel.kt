/*
 * Loads the signed-in user's display name for onboarding and later sends the collected onboarding
 * answers to the server as one profile update. `loadProfile` posts an `OnboardingInfo` built from
 * that name to the `info` LiveData. `updateProfile` builds a request and sets the loading flag in
 * `uiState`. It then turns the repository's result into success or error flags in that same state.
 */
package com.garnorex.roads.start.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.account.ProfileRepository
import com.garnorex.roads.backend.api.appv2.profile.model.request.UpdateFavoritesRequestDTO
import com.garnorex.roads.backend.api.appv2.profile.model.request.UpdatePublicProfileRequestDTO
import com.garnorex.roads.backend.profile.model.request.UpdateProfileRequestDTO
import com.garnorex.roads.backend.profile.model.request.UpdateRegionRequestDTO
import com.garnorex.roads.backend.profile.model.response.CoordinateDTO

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(OnboardingUIState())
    val uiState = _uiState.asStateFlow()

    /**
     * Starts as null until `loadProfile` posts a value, so observers can tell "not loaded yet"
     * from a loaded but empty name.
     */
    private val _info = MutableLiveData<OnboardingInfo?>(null)
    val info: LiveData<OnboardingInfo?> = _info

    fun loadProfile() {
        viewModelScope.launch {
            val user = accountRepository.getUser()
            // A missing user, primary profile, public profile or display name each fall back to an
            // empty string, so `info` is still posted.
            val name = user?.primaryProfile?.publicProfile?.displayName ?: ""
            _info.value = OnboardingInfo(name)
        }
    }

    fun updateProfile(info: OnboardingInfo) {
        viewModelScope.launch {
            // A section is left null when its inputs are absent, for example null brands give null
            // favorites. The region is sent when either coordinate is set, and the unset one stays
            // null inside it.
            val data = UpdateProfileRequestDTO(
                favorites = info.brands?.let { UpdateFavoritesRequestDTO(it) },
                region = if (info.centerLocation != null || info.exactLocation != null) UpdateRegionRequestDTO(
                    center = info.centerLocation?.let {
                        CoordinateDTO(
                            it.latitude,
                            it.longitude
                        )
                    },
                    exactLocation = info.exactLocation?.let {
                        CoordinateDTO(
                            it.latitude,
                            it.longitude
                        )
                    },
                ) else null,
                publicProfile = info.drivingPrefId?.let {
                    UpdatePublicProfileRequestDTO(
                        drivingPreferenceId = it
                    )
                }
            )
            // Loading is flagged only after the request is built, right before the suspending
            // call.
            _uiState.update { it.copy(isLoading = true) }
            // Only whether the result is null matters, and the returned value is otherwise
            // ignored. Both branches set `isSuccessful` and `hasError` together, so after a call
            // they are never both true.
            when (profileRepository.updateProfile(data)) {
                null -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccessful = false,
                            hasError = true
                        )
                    }
                }

                else -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isSuccessful = true,
                            hasError = false
                        )
                    }
                }
            }
        }
    }
}
