/*
 * Backs a group's thread screen by loading the group and its post categories, keeping one paged
 * post flow per category, and handling bookmarks, read markers, likes, thread creation, profile
 * search and invitations. Screen state is exposed as LiveData, while one-off outcomes such as
 * bookmark or invitation results go through a SharedFlow of GroupThreadsEvent values. Thread
 * creation uses sheet state and an image-upload callback inherited from ThreadModalViewModel.
 * `load` fetches the group before the categories inside one coroutine, and bookmark and
 * read-marker changes reload the group afterwards so `group` reflects the new server state.
 */
package com.garnorex.roads.groups.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.ApiResponse
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.account.ProfileRepository
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.withDirection
import com.garnorex.roads.backend.groups.GroupsRepository
import com.garnorex.roads.backend.groups.model.response.GroupPostDTO
import com.garnorex.roads.backend.invitation.InvitationRepository
import com.garnorex.roads.backend.like.LikeRepository
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.common.removeDuplicates
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.model.GroupThreadsEvent
import com.garnorex.roads.groups.model.convertGroupDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GroupThreadsViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val groupsRepository: GroupsRepository,
    private val invitationRepository: InvitationRepository,
    private val profileRepository: ProfileRepository,
    private val likeRepository: LikeRepository,

    ) : ThreadModalViewModel() {
    // **Helper** for refresh requests
    private val _isRefreshing = MutableLiveData(false)
    /**
     * Set to true and back to false within one call of loadGroupPostsByCategory, so it covers only
     * building the flow, not the loading of pages.
     */
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    // To store group data
    private val _group = MutableLiveData<GroupData?>(null)
    val group: LiveData<GroupData?> = _group

    // To store filtered group posts
    private val _groupPostsFilteredByCategory =
        MutableLiveData<HashMap<String, Flow<PagingData<GroupPostDTO>>>>(hashMapOf())
    /**
     * Maps a category id to its paged post flow. Each call assigns a new map holding the earlier
     * entries plus the requested one, so observers get a new instance: with {a} in place, loading
     * b gives {a, b}, and loading a again replaces a's flow.
     */
    val groupPostsFilteredByCategory: LiveData<HashMap<String, Flow<PagingData<GroupPostDTO>>>> =
        _groupPostsFilteredByCategory

    // Search profile results
    private val _profileSearchFlow = MutableLiveData<Flow<PagingData<ProfileSummaryDTO>>?>(null)
    /**
     * Null means no active search. searchProfilesByName sets it and resetSearch clears it.
     */
    val profileSearchFlow: LiveData<Flow<PagingData<ProfileSummaryDTO>>?> = _profileSearchFlow

    // Store the selected users of a search
    private val _selectedUsers = MutableLiveData<Set<ProfileSummaryDTO>>(emptySet())
    /**
     * Membership checks in toggleSelection and remove rely on ProfileSummaryDTO equality.
     */
    val selectedUsers: LiveData<Set<ProfileSummaryDTO>> = _selectedUsers

    // event channel to send toast events to the UI
    private val _toastMessageEvent = MutableSharedFlow<GroupThreadsEvent>()
    /**
     * A MutableSharedFlow with no replay and no extra buffer, so an event emitted while nothing is
     * collecting is dropped rather than held for a later collector.
     */
    val toastMessageEvent: SharedFlow<GroupThreadsEvent> = _toastMessageEvent.asSharedFlow()

    /**
     * Both loads run one after the other in one coroutine, and onComplete runs after them even
     * when either fails, because failures are only logged or skipped.
     */
    fun load(groupId: String, onComplete: () -> Unit = {}) {
        viewModelScope.launch {
            loadGroupData(groupId)
            loadGroupPostCategories(groupId)
            onComplete()
        }
    }

    /**
     * A null result leaves the categories already held unchanged.
     */
    private suspend fun loadGroupPostCategories(groupId: String) {
        groupsRepository.getGroupPostCategories(groupId)?.let {
            _groupPostCategories.value = it.elements
        }
    }

    private suspend fun loadGroupData(groupId: String) {

        val profile = accountRepository.getUser()
        // The id may be null when no user or profile is available, and it is passed to
        // convertGroupDto anyway.
        val currentUserId = profile?.primaryProfile?.publicProfile?.id
        when (val response = groupsRepository.getGroup(groupId)) {
            is ApiResponse.Success -> {
                _group.value = convertGroupDto(currentUserId, response.value)
            }

            else -> {
                // On any non-success response, `group` keeps its previous value.
                L.e { "could not retrieve group data for $groupId" }
            }
        }
    }

    fun loadGroupPostsByCategory(
        groupId: String,
        categoryId: String,
        refresh: Boolean = false,
        sort: SortOption.Threads = SortOption.Threads.NEWEST,
        onComplete: () -> Unit = {},
    ) {
        if (refresh) {
            _isRefreshing.value = true
        }

        // A new map is built so that the LiveData receives a different object instead of a mutated
        // copy of the current one.
        val currentMap = hashMapOf<String, Flow<PagingData<GroupPostDTO>>>()

        // Add existing categories to the map (ensure only existing categories are retained)
        _groupPostsFilteredByCategory.value?.keys?.forEach { existingCategoryId ->
            _groupPostsFilteredByCategory.value?.get(existingCategoryId)
                ?.let { currentMap[existingCategoryId] = it }
        }

        // Fetch new data and store it in the map
        val newPostsFlow = groupsRepository.getFilteredGroupPosts(
            groupId,
            arrayOf(categoryId),
            sort.withDirection(SortDirection.desc)
        ).cachedIn(viewModelScope).removeDuplicates { it.id }

        // cachedIn shares the paging data within viewModelScope, so collecting the flow again does
        // not restart the pager. removeDuplicates then drops posts whose id has already appeared.
        // The chosen sort is always paired with descending direction.
        currentMap[categoryId] = newPostsFlow

        // Update the LiveData with the new map
        _groupPostsFilteredByCategory.value = currentMap

        if (refresh) {
            _isRefreshing.value = false
        }
        // Called synchronously, before any page has been fetched.
        onComplete()
    }

    fun saveGroupData(groupData: GroupData) {
        // Hands the data to the repository's cache. Nothing in this class reads it back.
        groupsRepository.cacheGroupData(groupData)
    }

    fun bookmark(groupId: String) {
        viewModelScope.launch {
            when (groupsRepository.bookmark(groupId)) {
                is ApiResponse.Success -> {
                    // Reloads the group so its bookmark state is current before the success event
                    // is emitted.
                    loadGroupData(groupId)
                    _toastMessageEvent.emit(GroupThreadsEvent.BOOKMARK_SUCCESS)
                }

                else -> {
                    _toastMessageEvent.emit(GroupThreadsEvent.BOOKMARK_ERROR)
                }
            }
        }
    }

    fun removeBookmark(groupId: String) {
        viewModelScope.launch {
            when (groupsRepository.removeBookmark(groupId)) {
                is ApiResponse.Success -> {
                    loadGroupData(groupId)
                    _toastMessageEvent.emit(GroupThreadsEvent.REMOVE_BOOKMARK_SUCCESS)
                }

                else -> {
                    _toastMessageEvent.emit(GroupThreadsEvent.REMOVE_BOOKMARK_ERROR)
                }
            }
        }
    }

    fun markCategoryAsRead(entityId: String, categoryId: String) {
        viewModelScope.launch {
            // The result of markAsRead is ignored, and the group is reloaded either way.
            groupsRepository.markAsRead(entityId, categoryId)
            loadGroupData(entityId)
        }
    }

    /**
     * Both like calls report true when the repository returns any non-null result.
     */
    suspend fun likeThread(threadId: String) = likeRepository.addLike(threadId) != null
    suspend fun unlikeThread(threadId: String) = likeRepository.removeLike(threadId) != null

    override fun createThread(
        context: Context,
        groupId: String,
        categoryId: String,
        title: String,
        text: String,
        onComplete: () -> Unit
    ) {
        // The callback is assigned before the request is launched, so it is in place for the image
        // upload that follows a successful post. If the post fails, onComplete is never called.
        _sheetUiState.value = _sheetUiState.value.copy(isUploading = true)

        onImageUploadComplete = {
            _sheetUiState.value = _sheetUiState.value.copy(isUploading = false, isFinished = true, encounteredError = false)
            onComplete()
        }

        viewModelScope.launch {
            val response = groupsRepository.createGroupPost(groupId, categoryId, title, text)
            if (response is ApiResponse.Success) {
                // The id of the newly created post is the target for the selected images.
                uploadSelectedImages(context, response.value.id)
            } else {
                _sheetUiState.value = _sheetUiState.value.copy(encounteredError = true, isFinished = false, isUploading = false)
            }
        }
    }

    override fun updateThread(
        context: Context,
        groupId: String,
        postId: String,
        categoryId: String,
        title: String,
        text: String,
        onComplete: () -> Unit
    ) {
        // not implemented yet
    }
    /***********************************************************************************************
     USER SEARCH
     **********************************************************************************************/

    fun searchProfilesByName(name: String) {
        // Each call builds a new cached flow and replaces the previous one. The assignment happens
        // inside the coroutine on the main dispatcher.
        viewModelScope.launch {
            val searchFlow = profileRepository.getProfilesAsFlow(name)
                .cachedIn(viewModelScope).removeDuplicates { it.id }


            _profileSearchFlow.value = searchFlow
        }
    }

    fun resetSearch() {
        _profileSearchFlow.value = null
    }

    fun inviteUsers(groupId: String) {
        // Returns early when the selection is null or empty. The selection is read again inside
        // the coroutine because it may change before the coroutine runs.
        if (selectedUsers.value.isNullOrEmpty()) return

        viewModelScope.launch {
            val selectedIds = selectedUsers.value?.map { it.id } ?: return@launch
            val result = invitationRepository.inviteUsers(groupId, selectedIds)

            // Only a Failure emits an event. Success emits nothing and leaves the selection as it
            // was.
            if (result is ApiResponse.Failure) {
                _toastMessageEvent.emit(GroupThreadsEvent.INVITATION_ERROR)
            }
        }
    }

    fun toggleSelection(profile: ProfileSummaryDTO) {
        // toMutableSet keeps the current iteration order, so a newly selected profile goes to the
        // end. Toggling C on {A, B} gives {A, B, C}, and then toggling A gives {B, C}.
        val currentSet = (_selectedUsers.value?.toMutableSet()) ?: mutableSetOf()

        if (currentSet.contains(profile)) {
            currentSet.remove(profile) // Deselect if already selected
        } else {
            currentSet.add(profile) // Select if not selected
        }

        // Keep insertion order in the new set
        _selectedUsers.value = LinkedHashSet(currentSet.toList())
    }

    /**
     * Assigns only when the profile is present, so removing an unselected profile causes no
     * LiveData update.
     */
    fun remove(profile: ProfileSummaryDTO) {
        val currentSet = (_selectedUsers.value?.toMutableSet()) ?: mutableSetOf()

        // Remove only if it's in the list
        if (currentSet.contains(profile)) {
            currentSet.remove(profile)
            // Keep insertion order in the new set
            _selectedUsers.value = LinkedHashSet(currentSet.toList())
        }
    }
}
