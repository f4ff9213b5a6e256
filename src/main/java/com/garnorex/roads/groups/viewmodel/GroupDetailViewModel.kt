/*
 * Holds the state for a group detail screen. Loading fetches the signed-in account, shows any
 * cached group at once and then replaces it with fresh data from the server. It also publishes
 * paged streams of shared routes, owners and members as LiveData. Group conversion uses the
 * account's public profile id, so the account is fetched first within the same coroutine. Join,
 * leave, delete and report post one-shot events to toastMessageEvent, and a successful join, leave
 * or delete reloads the group. PIN entry for a protected group moves pinUiState through uploading,
 * finished or denied.
 */
package com.garnorex.roads.groups.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.ApiResponse
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.groups.GroupsRepository
import com.garnorex.roads.backend.groups.model.response.GroupMemberDTO
import com.garnorex.roads.backend.report.ReportingRepository
import com.garnorex.roads.backend.share.ShareRepository
import com.garnorex.roads.backend.share.model.RouteShareDTO
import com.garnorex.roads.common.removeDuplicates
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.model.GroupDetailEvent
import com.garnorex.roads.groups.model.convertGroupDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class GroupDetailViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val groupsRepository: GroupsRepository,
    private val shareRepository: ShareRepository,
    private val reportingRepository: ReportingRepository,
) : ViewModel() {

    /**
     * Starts false and is flipped by toggleDescriptionLanguage, so a screen can observe it to
     * choose which description text to show.
     */
    val originalLanguageMode = MutableLiveData(false)

    /**
     * Set only in load, so refreshGroupData or an action called before load converts the group
     * with a null user id.
     */
    private val _user = MutableLiveData<AccountDTO?>(null)

    private val _group = MutableLiveData<GroupData?>(null)
    val group: LiveData<GroupData?> = _group

    /**
     * Null until load assigns it; each load replaces the flow rather than appending to it, and the
     * same holds for the owner and member flows below.
     */
    private val _sharedRoutesFlow = MutableLiveData<Flow<PagingData<RouteShareDTO>>?>(null)
    val sharedRoutesFlow: LiveData<Flow<PagingData<RouteShareDTO>>?> = _sharedRoutesFlow

    private val _groupOwnerFlow = MutableLiveData<Flow<PagingData<GroupMemberDTO>>?>(null)
    val groupOwnerFlow: LiveData<Flow<PagingData<GroupMemberDTO>>?> = _groupOwnerFlow

    private val _groupMemberFlow = MutableLiveData<Flow<PagingData<GroupMemberDTO>>?>(null)
    val groupMemberFlow: LiveData<Flow<PagingData<GroupMemberDTO>>?> = _groupMemberFlow

    /**
     * Created with no replay and no extra buffer, so emit waits for any current collectors and an
     * event emitted while nothing collects is dropped.
     */
    private val _toastMessageEvent = MutableSharedFlow<GroupDetailEvent>()
    val toastMessageEvent: SharedFlow<GroupDetailEvent> = _toastMessageEvent.asSharedFlow()

    private val _pinUiState = MutableStateFlow(GroupPinInputSheetState())
    val pinUiState: StateFlow<GroupPinInputSheetState> = _pinUiState.asStateFlow()

    /**
     * The steps run one after another in a single coroutine, so the paging flows are only assigned
     * after the network group request returns.
     */
    fun load(groupId: String) {
        viewModelScope.launch {
            _user.value = accountRepository.getUser()
            // Runs before the network request so the screen can show cached data while the fresh
            // copy is fetched.
            loadCachedGroupData(groupId)
            loadGroupData(groupId)
            loadSharedRoutes(groupId = groupId)
            loadGroupOwners(groupId)
            loadGroupMembers(groupId)
        }
    }

    fun refreshGroupData(groupId: String) {
        viewModelScope.launch { loadGroupData(groupId) }
    }

    /**
     * On failure _group keeps whatever it held before, such as the cached copy, and only a log
     * line is written.
     */
    private suspend fun loadGroupData(groupId: String) {
        val result = groupsRepository.getGroup(groupId)
        if (result is ApiResponse.Success) {
            val userId = _user.value?.primaryProfile?.publicProfile?.id
            _group.value = convertGroupDto(userId, result.value)
        } else {
            L.e { "could not retrieve group data for $groupId" }
        }
    }

    /**
     * Only the first cached entry is used, and the cache is cleared whether or not anything was
     * found, so a second load of the same group goes straight to the network.
     */
    private fun loadCachedGroupData(groupId: String) {
        val cachedGroupData = groupsRepository.loadCachedGroupData(groupId = groupId)
        if (cachedGroupData.isNotEmpty()) {
            _group.value = cachedGroupData.first()
        }
        groupsRepository.clearCachedGroupData()
    }

    /**
     * cachedIn keeps loaded pages alive for the ViewModel's lifetime, and the result is then keyed
     * on route id for removeDuplicates.
     */
    private suspend fun loadSharedRoutes(groupId: String) {
        _sharedRoutesFlow.value = shareRepository.getSharedRoutesAsFlow(groupId = groupId)
            .cachedIn(viewModelScope)
            .removeDuplicates { it.id }
    }

    /**
     * Owners and members come from separate paged requests and are both keyed on profile id.
     */
    private suspend fun loadGroupOwners(groupId: String) {
        _groupOwnerFlow.value = groupsRepository.getGroupOwnersAsFlow(groupId = groupId)
            .cachedIn(viewModelScope)
            .removeDuplicates { it.profile.id }
    }

    private suspend fun loadGroupMembers(groupId: String) {
        _groupMemberFlow.value = groupsRepository.getGroupMembersAsFlow(groupId = groupId)
            .cachedIn(viewModelScope)
            .removeDuplicates { it.profile.id }
    }

    /**
     * A null value counts as false, so the first toggle always sets true.
     */
    fun toggleDescriptionLanguage() {
        originalLanguageMode.value = originalLanguageMode.value != true
    }

    fun join(groupId: String) {
        viewModelScope.launch {
            val result = groupsRepository.joinGroup(groupId = groupId)
            if (result is ApiResponse.Success) {
                loadGroupData(groupId)
                _toastMessageEvent.emit(GroupDetailEvent.JOIN_SUCCESS)
            } else {
                _toastMessageEvent.emit(GroupDetailEvent.JOIN_ERROR)
            }
        }
    }

    fun leave(groupId: String) {
        viewModelScope.launch {
            val result = groupsRepository.leaveGroup(groupId = groupId)
            if (result is ApiResponse.Success) {
                loadGroupData(groupId)
                _toastMessageEvent.emit(GroupDetailEvent.LEAVE_SUCCESS)
            } else {
                _toastMessageEvent.emit(GroupDetailEvent.LEAVE_ERROR)
            }
        }
    }

    /**
     * Success here is any non-null result, unlike the other actions, which test for
     * ApiResponse.Success.
     */
    fun report(groupId: String) {
        viewModelScope.launch {
            val result = reportingRepository.report(entityId = groupId)
            if (result != null) {
                _toastMessageEvent.emit(GroupDetailEvent.REPORT_SUCCESS)
            } else {
                _toastMessageEvent.emit(GroupDetailEvent.REPORT_ERROR)
            }
        }
    }

    /**
     * After a successful delete the group is reloaded; if the server no longer returns it,
     * loadGroupData logs an error and the old group stays in _group.
     */
    fun delete(groupId: String) {
        viewModelScope.launch {
            val result = groupsRepository.deleteGroup(groupId = groupId)
            if (result is ApiResponse.Success) {
                loadGroupData(groupId)
                _toastMessageEvent.emit(GroupDetailEvent.DELETE_SUCCESS)
            } else {
                _toastMessageEvent.emit(GroupDetailEvent.DELETE_ERROR)
            }
        }
    }

    /**
     * copy clears only the three status flags and keeps every other field of the sheet state.
     */
    fun resetPinUiState() {
        _pinUiState.value = _pinUiState.value.copy(isUploading = false, isFinished = false, denied = false)
    }

    /**
     * Uses the same join call as join, with the PIN sent as the passcode.
     */
    fun enterProtectedGroup(groupId: String, pinString: String) {
        viewModelScope.launch {
            _pinUiState.value = _pinUiState.value.copy(isUploading = true, isFinished = false, denied = false)
            val result = groupsRepository.joinGroup(groupId = groupId, passcode = pinString)
            if (result is ApiResponse.Success) {
                loadGroupData(groupId = groupId)
                // isFinished is set only after the reload finishes, so a sheet reacting to it
                // already sees updated group data.
                _pinUiState.value = _pinUiState.value.copy(isUploading = false, isFinished = true, denied = false)
            } else if (result is ApiResponse.Failure) {
                // 403 means the entered PIN was rejected
                when(result.errorCode) {
                    // Any other failure code leaves all three flags false, the same state that
                    // resetPinUiState produces.
                    403 -> _pinUiState.value = _pinUiState.value.copy(isUploading = false, isFinished = false, denied = true)
                    else -> _pinUiState.value = _pinUiState.value.copy(isUploading = false, isFinished = false, denied = false)
                }
            }
        }
    }
}
