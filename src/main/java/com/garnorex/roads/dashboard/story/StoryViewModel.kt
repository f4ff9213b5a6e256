/*
 * Holds the state for a story screen. loadStory fetches the current account and then the story in
 * one coroutine, and publishes each through read-only LiveData. Like and unlike calls pass
 * straight to the like repository. Loading state starts as NOT_LOADED and moves to LOADED only
 * when a story arrives.
 */
package com.garnorex.roads.dashboard.story

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.like.LikeRepository
import com.garnorex.roads.backend.region.RegionRepository
import com.garnorex.roads.backend.report.ReportingRepository
import com.garnorex.roads.backend.story.model.response.StoryResponseDTO

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StoryViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val likeRepository: LikeRepository,
    private val regionRepository: RegionRepository,
    private val reportingRepository: ReportingRepository
) : ViewModel() {

    private val _loadingState = MutableLiveData(StoryScreenLoadingState.NOT_LOADED)
    val loadingState: LiveData<StoryScreenLoadingState> = _loadingState

    private val _account = MutableLiveData<AccountDTO?>(null)
    val account: LiveData<AccountDTO?> = _account

    private val _story = MutableLiveData<StoryResponseDTO?>(null)
    val story: LiveData<StoryResponseDTO?> = _story

    /**
     * Loads the current account and the [StoryResponseDTO] for [storyId] from backend
     */
    fun loadStory(storyId: String) {
        viewModelScope.launch {
            // The account is published before the story request starts, so observers can see an
            // account while the story is still null.
            _account.value = accountRepository.getUser()
            // A null result skips the block, which leaves both the story and the loading state
            // unchanged.
            regionRepository.loadStory(
                storyId = storyId
            )?.let {
                _story.value = it
                _loadingState.value = StoryScreenLoadingState.LOADED
            }
        }
    }

    /**
     * Returns the launched Job so callers can wait for or cancel the like, and viewModelScope
     * cancels it when the view model is cleared.
     */
    fun likeComment(entityId: String): Job = viewModelScope.launch {
        likeRepository.addLike(entityId)
    }

    fun unlikeComment(entityId: String): Job = viewModelScope.launch {
        likeRepository.removeLike(entityId)
    }
}
