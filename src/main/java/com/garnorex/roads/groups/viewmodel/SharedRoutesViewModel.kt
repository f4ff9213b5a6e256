/*
 * Publishes a group's shared routes as paged data: loadSharedRoutes takes the repository's paging
 * flow, caches it in viewModelScope, applies removeDuplicates keyed on each route id, and exposes
 * the result through LiveData that stays null until the first load.
 */
package com.garnorex.roads.groups.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garnorex.roads.backend.account.ProfileRepository
import com.garnorex.roads.backend.share.ShareRepository
import com.garnorex.roads.backend.share.model.RouteShareDTO
import com.garnorex.roads.common.removeDuplicates
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class SharedRoutesViewModel @Inject constructor(
    private val shareRepository: ShareRepository,
    private val profileRepository: ProfileRepository
) :
    ViewModel() {

    private val _sharedRoutesFlow: MutableLiveData<Flow<PagingData<RouteShareDTO>>?> =
        MutableLiveData(null)
    val sharedRoutesFlow: LiveData<Flow<PagingData<RouteShareDTO>>?> = _sharedRoutesFlow

    suspend fun loadSharedRoutes(groupId: String) {
        val sharedFlow = shareRepository.getSharedRoutesAsFlow(groupId)
        // Caching before the dedup step lets the paging data be collected again without reloading.
        val cachedFlow = sharedFlow.cachedIn(viewModelScope)
        val filteredFlow = cachedFlow.removeDuplicates { it.id }
        // Each call swaps in a new flow, and setting value must happen on the main thread.
        _sharedRoutesFlow.value = filteredFlow
    }
}
