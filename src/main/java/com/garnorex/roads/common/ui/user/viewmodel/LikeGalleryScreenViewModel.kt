/*
 * Exposes a paged list of likes for one post, plus follow and unfollow actions on profiles. load
 * asks the like repository for likes sorted by creation date ascending, drops repeated authors,
 * caches the paging stream in the view model scope and publishes it through LiveData. The flow
 * stays null until load's coroutine has set it. follow and unfollow turn the repository's reply
 * into a Boolean.
 */
package com.garnorex.roads.common.ui.user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garnorex.roads.backend.account.ProfileRepository
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.socialentity.model.response.LikeDTO
import com.garnorex.roads.backend.like.LikeRepository
import com.garnorex.roads.common.removeDuplicates
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LikeGalleryScreenViewModel @Inject constructor(
  private val likeRepository: LikeRepository,
  private val profileRepository: ProfileRepository
) : ViewModel() {

  /**
   * Starts as null, so observers can tell that no load has run yet; each later load replaces the
   * stream.
   */
  private val _likesFlow: MutableLiveData<Flow<PagingData<LikeDTO>>?> = MutableLiveData(null)
  val likesFlow: LiveData<Flow<PagingData<LikeDTO>>?> = _likesFlow

  fun load(postId: String) {
    viewModelScope.launch {
      // cachedIn keeps the loaded pages for the life of the view model, so a new collector (for
      // example after a configuration change) reuses them instead of fetching again.
      _likesFlow.value = likeRepository.getLikesAsFlow(
        entityId = postId,
        sortOption = SortOption.Likes.CREATION_DATE,
        sortDirection = SortDirection.asc
      )
        // keep a single like per author
        .removeDuplicates { it.meta.creation.author?.id ?: "" }
        .cachedIn(viewModelScope)
    }
  }

  /**
   * True when the repository returns any non-null result, false when it returns null.
   */
  suspend fun follow(profileId: String) = profileRepository.follow(profileId) != null

  suspend fun unfollow(profileId: String) = profileRepository.unfollow(profileId) != null

}
