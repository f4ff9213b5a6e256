/*
 * Backs the groups screen by holding the signed-in user, the unread notification count and five
 * paged group lists, each exposed as LiveData wrapping a Flow of PagingData. load fetches the user
 * and the count, then builds four of the list flows, while loadGroupsByName builds the fifth. Each
 * list flow is cached in viewModelScope and deduplicated by group id before it is published.
 * Bookmark, seen and leave actions wait for the repository call, then rebuild the my-groups and
 * bookmarked flows so observers get new Flow objects.
 */
package com.garnorex.roads.groups.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.groups.GroupsRepository
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.common.removeDuplicates
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.notification.SystemNotificationManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class GroupsViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val systemNotificationManager: SystemNotificationManager,
    private val groupsRepository: GroupsRepository
) : ViewModel() {

    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _user: MutableLiveData<AccountDTO?> = MutableLiveData(null)
    val user: LiveData<AccountDTO?> = _user

    val notificationCount: LiveData<Int> = systemNotificationManager.notificationCount

    /**
     * Null until first built, and each rebuild replaces the Flow instance rather than emitting
     * into it.
     */
    private val _myGroupsFlow = MutableLiveData<Flow<PagingData<GroupDTO>>?>(null)
    val myGroupsFlow: LiveData<Flow<PagingData<GroupDTO>>?> = _myGroupsFlow

    private val _myBookmarkedGroupsFlow = MutableLiveData<Flow<PagingData<GroupDTO>>?>(null)
    val myBookmarkedGroupsFlow: LiveData<Flow<PagingData<GroupDTO>>?> = _myBookmarkedGroupsFlow

    private val _groupRecommendationFlow = MutableLiveData<Flow<PagingData<GroupDTO>>?>(null)
    val groupRecommendationFlow: LiveData<Flow<PagingData<GroupDTO>>?> = _groupRecommendationFlow

    private val _moreRecommendationFlow = MutableLiveData<Flow<PagingData<GroupDTO>>?>(null)
    val moreRecommendationFlow: LiveData<Flow<PagingData<GroupDTO>>?> = _moreRecommendationFlow

    /**
     * Only loadGroupsByName sets this, and load's shouldLoad test ignores it, so a search alone
     * does not stop load(refresh = false).
     */
    private val _groupSearchFlow = MutableLiveData<Flow<PagingData<GroupDTO>>?>(null)
    val groupSearchFlow: LiveData<Flow<PagingData<GroupDTO>>?> = _groupSearchFlow

    /**
     * refresh defaults to true, so a bare load() always reloads. After one earlier load,
     * load(false) returns at once, while load(false, true) reloads without toggling isRefreshing.
     */
    fun load(refresh: Boolean = true, force: Boolean = false) {
        val shouldLoad = _myGroupsFlow.value == null &&
            _myBookmarkedGroupsFlow.value == null &&
            _groupRecommendationFlow.value == null &&
            _moreRecommendationFlow.value == null

        // Skip when data is already present, unless refreshing or forced
        if (!refresh && !force && !shouldLoad) return

        viewModelScope.launch {
            // Both flags are cleared only after every step below has run in order.
            _isLoading.value = true
            if (refresh) _isRefreshing.value = true

            // Load user
            _user.value = accountRepository.getUser()

            // Load unread notification count
            loadUnreadNotificationCount()

            // load my groups
            loadMyGroups()

            // load my bookmarked groups
            loadMyBookmarkedGroups()

            // load suggested groups
            loadGroupRecommendations()

            // load more recommendations
            loadMoreRecommendations()

            if (refresh) _isRefreshing.value = false
            _isLoading.value = false
        }
    }

    private suspend fun loadUnreadNotificationCount() {
        systemNotificationManager.refresh()
    }

    private fun loadMyGroups() {
        // cachedIn comes before removeDuplicates, so the paging cache holds the raw pages and the
        // id-based deduplication applies to what observers collect.
        val myGroups = groupsRepository.getRegularGroupsAsFlow()
            .cachedIn(viewModelScope)
            .removeDuplicates { it.id }
        _myGroupsFlow.value = myGroups
    }

    private fun loadMyBookmarkedGroups() {
        val myBookmarkedGroups = groupsRepository.getBookmarkedGroupsAsFlow()
            .cachedIn(viewModelScope)
            .removeDuplicates { it.id }
        _myBookmarkedGroupsFlow.value = myBookmarkedGroups
    }

    private fun loadGroupRecommendations() {
        _groupRecommendationFlow.value = groupsRepository.getGroupRecommendationsAsFlow()
            .cachedIn(viewModelScope)
            .removeDuplicates { it.id }
    }

    private fun loadMoreRecommendations() {
        _moreRecommendationFlow.value = groupsRepository.getMoreRecommendationsAsFlow()
            .cachedIn(viewModelScope)
            .removeDuplicates { it.id }
    }

    /**
     * Each call replaces the previous search flow instead of merging results.
     */
    fun loadGroupsByName(name: String) {
        viewModelScope.launch {
            val groups = groupsRepository.getGroupsByNameAsFlow(name)
                .cachedIn(viewModelScope)
                .removeDuplicates { it.id }
            _groupSearchFlow.value = groups
        }
    }

    /**
     * Only the my-groups and bookmarked lists are rebuilt, so both recommendation lists keep their
     * current data.
     */
    fun bookmark(groupDTO: GroupDTO) {
        viewModelScope.launch {
            groupsRepository.bookmark(groupDTO.id)

            loadMyGroups()
            loadMyBookmarkedGroups()
        }
    }

    fun removeBookmark(groupDTO: GroupDTO) {
        viewModelScope.launch {
            groupsRepository.removeBookmark(groupDTO.id)

            loadMyGroups()
            loadMyBookmarkedGroups()
        }
    }

    /**
     * Passes the whole DTO, where bookmark and leaveGroup pass only the id.
     */
    fun markAsSeen(groupDTO: GroupDTO) {
        viewModelScope.launch {
            groupsRepository.markAsSeen(groupDTO)

            loadMyGroups()
            loadMyBookmarkedGroups()
        }
    }

    fun leaveGroup(groupDTO: GroupDTO) {
        viewModelScope.launch {
            groupsRepository.leaveGroup(groupDTO.id)

            loadMyGroups()
            loadMyBookmarkedGroups()
        }
    }

    /**
     * Muting silences the group's unread badge, which is what marking it as seen does.
     */
    fun muteGroup(groupDTO: GroupDTO) = markAsSeen(groupDTO)

    /**
     * Runs on the caller's thread without a coroutine and rebuilds no list.
     */
    fun saveGroupData(groupData: GroupData) {
        groupsRepository.cacheGroupData(groupData)
    }
}
