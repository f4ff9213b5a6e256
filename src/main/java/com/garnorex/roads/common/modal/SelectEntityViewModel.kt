/*
 * Supplies paged streams of followed profiles, profile search results, the user's groups and group
 * search results for an entity-selection screen. Each stream is fetched from one of the two
 * repositories and cached in viewModelScope, so loaded pages survive recollection until the view
 * model is cleared. It then passes through removeDuplicates with a selector object for that
 * stream. The view model keeps no state of its own beyond the repositories.
 */
package com.garnorex.roads.common.modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.garnorex.roads.backend.account.ProfileRepository
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.groups.GroupsRepository
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.common.removeDuplicates

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SelectEntityViewModel @Inject constructor(
    val profileRepository: ProfileRepository,
    val groupsRepository: GroupsRepository,
) : ViewModel() {
    /**
     * This is a getter, not a stored flow, so each read calls the repository again and caches a
     * new flow in viewModelScope. Read it once and keep the result.
     */
    val followingAsFlow: Flow<PagingData<ProfileSummaryDTO>>
        get() = profileRepository
            .getFollowingAsFlow()
            .cachedIn(viewModelScope)
            .removeDuplicates(FollowingProfileIdSelector)

    /**
     * Searches profiles by query, 50 per page, newest created first. Each call builds and caches a
     * separate flow, so callers should call it once per query rather than on every recomposition.
     */
    fun getUserSearchResultAsFlow(query: String): Flow<PagingData<ProfileSummaryDTO>> =
        profileRepository
            .getProfilesAsFlow(query, 50, SortOption.Profiles.CREATION_DATE, SortDirection.desc)
            .cachedIn(viewModelScope)
            .removeDuplicates(UserSearchProfileIdSelector)

    /**
     * Lists the user's groups, 100 per page, sorted by name ascending, deduplicated by group id.
     */
    fun getGroupsAsFlow(): Flow<PagingData<GroupDTO>> = groupsRepository
        .getGroupsAsFlow(
            pageSize = 100,
            sortOption = SortOption.Groups.NAME,
            sortDirection = SortDirection.asc
        )
        .cachedIn(viewModelScope)
        .removeDuplicates(GroupIdSelector)

    /**
     * Works like getGroupsAsFlow but filters by query and uses 50-item pages. It has its own
     * selector object, though that selector also keys on the group id.
     */
    fun getGroupsSearchResultAsFlow(query: String): Flow<PagingData<GroupDTO>> = groupsRepository
        .getGroupsAsFlow(query, pageSize = 50, sortOption = SortOption.Groups.NAME, sortDirection = SortDirection.asc)
        .cachedIn(viewModelScope)
        .removeDuplicates(GroupSearchIdSelector)
}
