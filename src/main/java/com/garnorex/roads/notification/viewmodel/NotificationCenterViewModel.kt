/*
 * Drives a notification-center screen with two paged lists (system notifications and group
 * invitations), two "has new items" flags, and one-shot toast events. load starts the flag fetch
 * and rebuilds both paged flows. Each rebuild cancels the previous cache scope and caches the new
 * pager in a fresh one, so only the newest flow stays cached. Accept, reject and mark-all-read
 * call the backend in viewModelScope and, on success, rebuild the affected list and the flags.
 */
package com.garnorex.roads.notification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garnorex.roads.backend.ApiResponse
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationInstanceDTO
import com.garnorex.roads.backend.invitation.InvitationRepository
import com.garnorex.roads.backend.invitation.model.GroupInvitationDTO
import com.garnorex.roads.common.removeDuplicates
import com.garnorex.roads.notification.SystemNotificationManager
import com.garnorex.roads.notification.model.NotificationEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class NotificationCenterViewModel @Inject constructor(
    private val invitationRepository: InvitationRepository,
    private val systemNotificationManager: SystemNotificationManager,
) : ViewModel() {

    private val _loadState = MutableLiveData<LoadState>(LoadState.Loading)
    var loadState: LiveData<LoadState> = _loadState

    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    private val _unreadNotifications = MutableLiveData(false)
    val unreadNotifications: LiveData<Boolean> = _unreadNotifications

    private val _unansweredInvitations = MutableLiveData(false)
    val unansweredInvitations: LiveData<Boolean> = _unansweredInvitations

    /**
     * Null until the first load, so observers must handle null; each reload publishes a new Flow
     * instance that the UI should switch to.
     */
    private val _notificationFlow =
        MutableLiveData<Flow<PagingData<SystemNotificationInstanceDTO>>?>(null)
    val notificationFlow: LiveData<Flow<PagingData<SystemNotificationInstanceDTO>>?> = _notificationFlow

    private val _invitationsFlow = MutableLiveData<Flow<PagingData<GroupInvitationDTO>>?>(null)
    val invitationsFlow: LiveData<Flow<PagingData<GroupInvitationDTO>>?> = _invitationsFlow

    /**
     * Each scope owns the cachedIn cache of the flow currently published; it is replaced and the
     * old one cancelled on every reload of that list.
     */
    private var notificationCacheScope: CoroutineScope? = null
    private var invitationCacheScope: CoroutineScope? = null

    /**
     * The SupervisorJob's parent is viewModelScope's Job, so the scope is cancelled when the
     * ViewModel is cleared, and one failing child does not cancel the others; cancelling
     * `previous` stops the old cached pager.
     */
    private fun newCacheScope(previous: CoroutineScope?): CoroutineScope {
        previous?.cancel()
        return CoroutineScope(
            viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job])
        )
    }

    /**
     * With default settings (no replay, no buffer), an event emitted while nothing collects is
     * dropped, and emit waits until every active collector has received it.
     */
    private val _toastMessageEvent = MutableSharedFlow<NotificationEvent>()
    val toastMessageEvent: SharedFlow<NotificationEvent> = _toastMessageEvent.asSharedFlow()

    /**
     * The three loads below only start work here; the flag fetch runs in a coroutine launched on
     * viewModelScope.
     */
    fun load(pullToRefresh: Boolean) {
        if (pullToRefresh) _isRefreshing.value = true

        loadNewIndicatorState()
        loadNotifications()
        loadInvitations()

        if (pullToRefresh) _isRefreshing.value = false
    }

    private fun loadNewIndicatorState() {
        viewModelScope.launch {
            // The two counts are fetched one after the other in the same coroutine, so the
            // invitation flag updates only after the notification count returns.
            _unreadNotifications.value = systemNotificationManager.getUnreadNotificationCount() > 0
            _unansweredInvitations.value = invitationRepository.getInvitationCount() > 0
        }
    }

    private fun loadNotifications() {
        // The scope is created and stored before cachedIn uses it, so the next reload can cancel
        // exactly this cache.
        val notificationFlow: Flow<PagingData<SystemNotificationInstanceDTO>> =
            systemNotificationManager.getNotificationsAsFlow().cachedIn(
                newCacheScope(notificationCacheScope).also { notificationCacheScope = it }
            )
        _notificationFlow.value = notificationFlow.removeDuplicates { it.id }
    }

    private fun loadInvitations() {
        val invitationFlow: Flow<PagingData<GroupInvitationDTO>> =
            invitationRepository.getGroupInvitationsAsFlow().cachedIn(
                newCacheScope(invitationCacheScope).also { invitationCacheScope = it }
            )
        _invitationsFlow.value = invitationFlow.removeDuplicates { it.id }
    }

    fun acceptInvitation(invitationId: String) {
        viewModelScope.launch {
            val response = invitationRepository.acceptInvitation(invitationId)
            // On any non-Success response nothing is reloaded and no event is emitted.
            if (response is ApiResponse.Success) {
                loadNewIndicatorState()
                loadInvitations()
            }
        }
    }

    fun rejectInvitation(invitationId: String) {
        viewModelScope.launch {
            val response = invitationRepository.rejectInvitation(invitationId)
            if (response is ApiResponse.Success) {
                loadNewIndicatorState()
                loadInvitations()
            }
        }
    }

    fun markNotificationAsRead(notificationId: String) {
        viewModelScope.launch {
            // The list and the unread flag are not refreshed here and keep their values until the
            // next load.
            systemNotificationManager.markNotificationAsRead(notificationId)
        }
    }

    fun markEverythingAsRead() {
        viewModelScope.launch {
            val response = systemNotificationManager.markEverythingAsRead()
            // Any response other than Success counts as failure and emits ALL_READ_ERROR.
            if (response !is ApiResponse.Success) {
                _toastMessageEvent.emit(NotificationEvent.ALL_READ_ERROR)
            } else {
                _toastMessageEvent.emit(NotificationEvent.ALL_READ_SUCCESS)
                // Invitations are reloaded only when mark-all-read succeeds.
                loadInvitations()
            }
            // These two run after either outcome, so the flags and the notification list are
            // refreshed even when the call failed.
            loadNewIndicatorState()
            loadNotifications()
        }
    }
}
