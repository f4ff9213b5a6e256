/*
 * Serves a profile's summary and its paged follower and following lists from ProfileRepository.
 * loadProfile fills profile from a coroutine, the list getters return null when no id is given,
 * and follow and unfollow report success as a non-null repository reply.
 */
package com.garnorex.roads.profile.follower

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garnorex.roads.backend.account.ProfileRepository
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.common.removeDuplicates
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FollowerViewModel @Inject constructor(val profileRepository: ProfileRepository) :
    ViewModel() {

    /**
     * Starts as null, so observers see null until the coroutine in loadProfile assigns the fetched
     * summary.
     */
    private val _profile = MutableLiveData<ProfileSummaryDTO?>(null)
    val profile: LiveData<ProfileSummaryDTO?> = _profile

    fun loadProfile(profileId: String) {
        viewModelScope.launch {
            _profile.value = profileRepository.getProfile(profileId)
        }
    }

    fun getFollowerAsFlow(profileId: String?): Flow<PagingData<ProfileSummaryDTO>>? {

        // A null profileId skips the let block, so null is returned; the inner return leaves the
        // function with the flow.
        return profileId?.let {

            // Pages are cached in viewModelScope first, and removeDuplicates, keyed on each
            // summary's id, is applied after that caching.
            return profileRepository.getFollowerAsFlow(it).cachedIn(viewModelScope)
                .removeDuplicates { dto -> dto.id }
        }
    }

    fun getFollowingAsFlow(profileId: String?): Flow<PagingData<ProfileSummaryDTO>>? {

        return profileId?.let {

            return profileRepository.getFollowingAsFlow(it).cachedIn(viewModelScope)
                .removeDuplicates { dto -> dto.id }
        }
    }

    suspend fun follow(profileId: String): Boolean =
        profileRepository.follow(profileId) != null

    suspend fun unfollow(profileId: String): Boolean =
        profileRepository.unfollow(profileId) != null
}
