/*
 * Holds profile suggestions and search results as nullable LiveData lists that the UI observes.
 * Each list is null while its request runs, or when the repository returns null. Searches cancel
 * any earlier search, so only the newest query's result is published. Follow and unfollow only
 * report whether the repository returned a non-null result.
 */
package com.garnorex.roads.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.account.ProfileRepository
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class ProfileSearchViewModel @Inject constructor(
    val profileRepository: ProfileRepository
) : ViewModel() {

    private val _suggestions = MutableLiveData<List<ExtendedAppProfileResponseDTO>?>(null)
    val suggestions: LiveData<List<ExtendedAppProfileResponseDTO>?> = _suggestions

    private val _searchResults = MutableLiveData<List<ExtendedAppProfileResponseDTO>?>(null)
    val searchResults: LiveData<List<ExtendedAppProfileResponseDTO>?> = _searchResults

    /**
     * Only search sets this, so a newer query can cancel the still-running one.
     */
    private var searchJob: Job? = null

    fun load() {
        viewModelScope.launch {
            // Clearing first lets observers tell a pending fetch apart from a finished one.
            _suggestions.value = null
            _suggestions.value = profileRepository.getSuggestions()?.suggestions
        }
    }

    fun search(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Results sorted newest-created first; each element is reduced to id, name, handle and
            // whether the current profile follows it.
            _searchResults.value = null
            val searchResults =
                profileRepository.getProfiles(
                    query,
                    SortOption.Profiles.CREATION_DATE,
                    SortDirection.desc,
                    0,
                    15
                )
                    ?.elements
                    ?.map { dto ->
                        L.i { "value: $dto" }
                        ExtendedAppProfileResponseDTO(
                            id = dto.id,
                            displayName = dto.displayName,
                            handle = dto.handle,
                            following = dto.follower.byCurrentProfile
                        )
                    }

            // A search cancelled after the repository call returned stops here, so stale results
            // never overwrite the newer query's.
            ensureActive()
            _searchResults.value = searchResults
        }
    }

    /**
     * The result is true when the repository returns anything non-null.
     */
    suspend fun follow(profileId: String) = profileRepository.follow(profileId) != null

    suspend fun unfollow(profileId: String) = profileRepository.unfollow(profileId) != null
}
