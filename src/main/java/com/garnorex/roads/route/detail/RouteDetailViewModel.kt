/*
 * Holds the state of a route detail screen and the actions on it. Loading a route by id or slug
 * stores it and derives the like, bookmark, author and editability flags, the share receivers and
 * the liked-user preview. Like, bookmark, share, publish and delete calls go to the repositories
 * inside viewModelScope, and their outcomes come back as LiveData, as events on routeDetailEvents
 * or through onComplete callbacks. Edits are queued on WorkManager as unique work named by the
 * route id, with picture uploads first and the update after them. A forever observer on that work
 * drives the loading flag, the error, the reload and the closing of the edit modal, and onCleared
 * detaches it.
 */
package com.garnorex.roads.route.detail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garnorex.roads.R
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.account.ProfileRepository
import com.garnorex.roads.backend.api.appv2.shares.model.request.ShareRequestDTO
import com.garnorex.roads.backend.api.appv2.shares.model.response.ShareReceiversDTO
import com.garnorex.roads.backend.gateway.clean.route.api.route.request.BookmarkRouteRequestDTO
import com.garnorex.roads.backend.like.LikeRepository
import com.garnorex.roads.backend.picture.PictureUploadWorker
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.backend.route.RouteRepository
import com.garnorex.roads.backend.route.UpdateRouteWorker
import com.garnorex.roads.backend.route.model.request.AcceptRouteProposalRequestDTO
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.backend.share.ShareRepository
import com.garnorex.roads.backend.socialentity.SocialEntityRepository
import com.garnorex.roads.route.generation.modal.RouteMetaData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RouteDetailViewModel @Inject constructor(
    val routeRepository: RouteRepository,
    val accountRepository: AccountRepository,
    val profileRepository: ProfileRepository,
    val likeRepository: LikeRepository,
    val socialEntityRepository: SocialEntityRepository,
    val shareRepository: ShareRepository
) : ViewModel() {

    /**
     * The observer reacts only to work tagged TAG_REQUEST_WORK, so upload work tagged
     * TAG_IMAGE_WORK is only seen through the update that depends on it.
     */
    companion object {
        const val TAG_IMAGE_WORK = "RouteDetailViewModel.tagImageWork"
        const val TAG_REQUEST_WORK = "RouteDetailViewModel.tagRequestWork"
    }

    // Route
    private val _route = MutableLiveData<ExtendedRouteResponseDTO?>(null)
    val route: LiveData<ExtendedRouteResponseDTO?> = _route

    private val _likedUserIds = MutableLiveData<List<String>>(emptyList())
    val likedUserIds: LiveData<List<String>> = _likedUserIds

    private val _likedByUser = MutableLiveData(false)
    val likedByUser: LiveData<Boolean> = _likedByUser

    private val _bookmarkedByUser = MutableLiveData(false)
    val bookmarkedByUser: LiveData<Boolean> = _bookmarkedByUser

    private val _additionalLikes = MutableLiveData(0)
    val additionalLikes: LiveData<Int> = _additionalLikes

    // Flags
    private val _author = MutableLiveData<ProfileSummaryDTO?>(null)
    val author: LiveData<ProfileSummaryDTO?> = _author

    private val _isEditable = MutableLiveData(false)
    val isEditable: LiveData<Boolean> = _isEditable

    private val _accountId = MutableLiveData<String?>(null)
    val accountId: LiveData<String?> = _accountId

    private val _isEditModalLoading = MutableLiveData(false)
    val isEditModalLoading: LiveData<Boolean> = _isEditModalLoading

    private val _isEditModalVisible = MutableLiveData(false)
    val isEditModalVisible: LiveData<Boolean> = _isEditModalVisible

    private val _isShareConfirmOverlayVisible = MutableLiveData(false)
    val isShareConfirmOverlayVisible: LiveData<Boolean> = _isShareConfirmOverlayVisible

    private val _isShareModalVisible = MutableLiveData(false)
    val isShareModalVisible: LiveData<Boolean> = _isShareModalVisible

    private val _isGroupsNotifyOverlayVisible = MutableLiveData(false)
    val isGroupsNotifyOverlayVisible: LiveData<Boolean> = _isGroupsNotifyOverlayVisible

    private val _isPublishNotifyOverlayVisible = MutableLiveData(false)
    val isPublishNotifyOverlayVisible: LiveData<Boolean> = _isPublishNotifyOverlayVisible

    // Shares
    private val _shares = MutableLiveData<ShareReceiversDTO?>(null)
    val shares: LiveData<ShareReceiversDTO?> = _shares

    private val _error = MutableLiveData<Int?>(null)
    val error: LiveData<Int?> = _error

    /**
     * With no replay, any event emitted while nothing collects is lost.
     */
    private val _routeDetailEvents = MutableSharedFlow<RouteDetailEvent>()
    val routeDetailEvents: SharedFlow<RouteDetailEvent> = _routeDetailEvents.asSharedFlow()

    /**
     * Maps each route id to the work-info LiveData observed for it, so a route gets one observer
     * however many times it is edited, and so onCleared can detach every observer.
     */
    private val _workManagerLiveData = mutableMapOf<String, LiveData<List<WorkInfo>>>()

    fun loadRoute(routeId: String) {
        viewModelScope.launch {
            // A null result leaves all current state untouched.
            routeRepository.getRoute(routeId)?.handleRoute()
        }
    }

    fun loadRouteByName(slug: String) {
        viewModelScope.launch {
            routeRepository.getRouteByName(slug)?.handleRoute()
        }
    }

    /**
     * _route is set before loadShares and loadProminentUserImages because both read route.value to
     * decide what to load.
     */
    private suspend fun ExtendedRouteResponseDTO.handleRoute() {
        _route.value = this
        _likedByUser.value = likedByUser
        _bookmarkedByUser.value = bookmarkedByUser
        // Without an authorId, the author, accountId and isEditable keep their previous values,
        // which start as null, null and false.
        authorId?.let {
            _author.value = profileRepository.getProfile(it)
            accountRepository.getUser()?.primaryProfile?.publicProfile?.id.also { id ->
                _accountId.value = id
                // Editable only when a non-empty profile id matches the author, so a missing user
                // or profile yields false.
                _isEditable.value = !id.isNullOrEmpty() && id == authorId
            }
        }
        loadShares()
        loadProminentUserImages()
    }

    fun addLike(routeId: String) {
        viewModelScope.launch {
            likeRepository.addLike(routeId)
            _likedByUser.value = true
        }
    }

    fun removeLike(routeId: String) {
        viewModelScope.launch {
            likeRepository.removeLike(routeId)
            _likedByUser.value = false
        }
    }

    fun openEdit() {
        viewModelScope.launch {
            _isEditModalVisible.value = true
        }
    }

    fun closeEdit() {
        viewModelScope.launch {
            _isEditModalVisible.value = false
        }
    }

    fun openShare(confirmed: Boolean = false) {
        viewModelScope.launch {
            // A missing receiver list or count counts as 0. With no shares and confirmed false
            // only the confirmation overlay opens, and a second call with confirmed true opens the
            // share modal.
            if (_shares.value?.count.let { it ?: 0 } <= 0 && !confirmed) {
                _isShareConfirmOverlayVisible.value = true
            } else {
                _isShareModalVisible.value = true
            }
        }
    }

    fun closeShare() {
        viewModelScope.launch {
            _isShareModalVisible.value = false
        }
    }

    fun closeShareConfirm() {
        viewModelScope.launch {
            _isShareConfirmOverlayVisible.value = false
        }
    }

    fun closeGroupNotify() {
        viewModelScope.launch {
            _isGroupsNotifyOverlayVisible.value = false
        }
    }

    fun closePublishNotify() {
        viewModelScope.launch {
            _isPublishNotifyOverlayVisible.value = false
        }
    }

    fun share(
        users: List<String>? = null,
        groups: List<String>? = null,
        notifyGroups: Boolean = false,
        showNotice: Boolean = true
    ) {
        viewModelScope.launch {
            // Choosing groups while showNotice is true only shows the group notice and shares
            // nothing. The caller must call again with showNotice false, choosing notifyGroups, to
            // send the share.
            if (!groups.isNullOrEmpty() && showNotice) {
                _isGroupsNotifyOverlayVisible.value = true
            } else {
                _route.value?.run {
                    shareRepository.shareRouteForReceivers(
                        id,
                        ShareRequestDTO().apply {
                            profileIds = users
                            groupIds = groups
                            // groupIds here is the DTO property just set to groups, so notified
                            // groups equal shared groups, and only when notifyGroups is true.
                            if (groups != null && notifyGroups) notificationGroupIds =
                                groupIds
                        }
                    )?.run {
                        // The event is chosen from the share count held before the reload: a route
                        // that already had receivers gets SHARE_EDIT_SUCCESS, otherwise
                        // SHARE_SUCCESS.
                        if (_shares.value?.count.let { it ?: 0 } > 0) _routeDetailEvents.emit(
                            RouteDetailEvent.SHARE_EDIT_SUCCESS
                        )
                        else _routeDetailEvents.emit(RouteDetailEvent.SHARE_SUCCESS)
                        // A null response, or no loaded route, ends in SHARE_ERROR instead.
                        loadShares()
                    } ?: _routeDetailEvents.emit(RouteDetailEvent.SHARE_ERROR)
                } ?: _routeDetailEvents.emit(RouteDetailEvent.SHARE_ERROR)
            }
        }
    }

    fun setBookmark(routeId: String, bookmarked: Boolean, onComplete: (data: Boolean) -> Unit) {
        viewModelScope.launch {
            val result =
                routeRepository.setBookmark(routeId, BookmarkRouteRequestDTO(bookmarked)) != null
            if (result) _bookmarkedByUser.value = bookmarked
            onComplete(result)
        }
    }

    fun updateRoute(
        context: Context,
        routeId: String,
        data: RouteMetaData
    ) {
        viewModelScope.launch {
            clearErrors()
            // Get WorkManager instance
            val instance = WorkManager.getInstance(context)

            // Extract all selected images
            val selectedImages = data.selectedImages

            // Only local images (file or content uris) need to be uploaded
            val pictureUploadRequests = selectedImages.filter {
                // Local URIs, whose scheme contains "file" or "content", each get their own
                // PictureUploadWorker, which receives the URI string as input.
                it.uri.scheme?.contains("file") == true || it.uri.scheme?.contains("content") == true
            }.map {
                val builder = OneTimeWorkRequestBuilder<PictureUploadWorker>()
                val inputData = Data.Builder().apply {
                    putString("PictureUploadWorker.inputImageUri", it.uri.toString())
                }.build()
                with(builder) {
                    setInputData(inputData)
                    addTag(TAG_IMAGE_WORK)
                }
                builder.build()
            }.toList()

            // Handle work request
            val builder = OneTimeWorkRequestBuilder<UpdateRouteWorker>()
            val inputData = Data.Builder().apply {
                putString("UpdateRouteWorker.inputRouteId", routeId)
                putString("UpdateRouteWorker.inputName", data.title)
                putString("UpdateRouteWorker.inputDescription", data.description)
                // Images that are already remote are passed under the upload worker's output key,
                // using their last path segment, so "…/pictures/abc" passes "abc". Those with an
                // empty or missing segment are dropped.
                putStringArray(
                    "PictureUploadWorker.outputImageId",
                    selectedImages.filter {
                        !(it.uri.scheme?.contains("file") == true || it.uri.scheme?.contains("content") == true)
                    }.filter { it.uri.lastPathSegment?.isNotEmpty() == true }
                        .map { it.uri.lastPathSegment }.toTypedArray()
                )
                putStringArray(
                    "UpdateRouteWorker.inputSuggestedSeasons",
                    data.selectedSeasons.map { it.name }.toTypedArray()
                )
            }.build()
            with(builder) {
                // ArrayCreatingInputMerger combines equal keys into arrays, so the update worker
                // gets the remote image ids together with the ids produced by every upload worker
                // under the one key.
                setInputMerger(ArrayCreatingInputMerger::class.java)
                setInputData(inputData)
                addTag(TAG_REQUEST_WORK)
            }

            val updateRequest: OneTimeWorkRequest = builder.build()
            if (pictureUploadRequests.isNotEmpty())
                // KEEP drops this new chain while unique work named by this route id is still
                // unfinished. The uploads form one stage, and the update waits for all of them.
                instance.beginUniqueWork(routeId, ExistingWorkPolicy.KEEP, pictureUploadRequests)
                    .then(updateRequest).enqueue()
            else
                instance.beginUniqueWork(routeId, ExistingWorkPolicy.KEEP, updateRequest)
                    .enqueue()

            // The observer is attached only the first time this route id is edited.
            if (!_workManagerLiveData.containsKey(routeId)) {
                instance.getWorkInfosForUniqueWorkLiveData(routeId).apply {
                    observeForever(workObserver)
                }.also {
                    _workManagerLiveData[routeId] = it
                }
            }
        }
    }

    fun changePublishStatus(
        routeId: String,
        published: Boolean,
        confirmed: Boolean = false,
        onComplete: (data: Boolean, status: Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // Publishing a route that has share receivers first shows a notice, unless confirmed.
            // Unpublishing never shows it.
            if ((_shares.value?.count ?: 0) != 0 && !confirmed && published) {
                _isPublishNotifyOverlayVisible.value = true
            } else {
                routeRepository.updateRoute(
                    routeId,
                    AcceptRouteProposalRequestDTO(publish = published)
                )?.run {
                    // The response replaces the shown route.
                    _route.value = this
                }.let {
                    val result = it != null
                    if (result) loadShares()
                    // onComplete receives whether the call returned a route and the status that
                    // was requested.
                    onComplete(result, published)
                }
            }
        }
    }

    fun deleteRoute(routeId: String, onComplete: (data: Boolean) -> Unit) {
        viewModelScope.launch {
            // A non-null result from delete is reported as success.
            socialEntityRepository.delete(routeId)?.let {
                onComplete(true)
            } ?: onComplete(false)
        }
    }

    fun clearErrors() {
        _error.value = null
    }

    /**
     * Only the update work's state is read. In a WorkManager chain, a failed upload marks the
     * dependent update as failed, so it reaches the FAILED branch as well.
     */
    private val workObserver = Observer<List<WorkInfo>> {
        for (work in it) {
            if (work.tags.contains(TAG_REQUEST_WORK)) {
                when (work.state) {
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                        if (_isEditModalLoading.value == true) _isEditModalLoading.value = false
                        // Failure or cancellation shows the saving error string and closes the
                        // edit modal.
                        _error.value = R.string.RoutePublisher_Error_Saving
                        closeEdit()
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        if (_isEditModalLoading.value == true) _isEditModalLoading.value = false

                        // Reload the route to show the saved changes
                        _route.value?.id?.let {
                            // After success the route is fetched again by its current id, which
                            // refreshes the flags, shares and liked users.
                            loadRoute(it)
                        }
                        closeEdit()
                    }
                    WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED -> {
                        // ENQUEUED, RUNNING and BLOCKED all keep the edit modal in its loading
                        // state.
                        if (_isEditModalLoading.value == false) _isEditModalLoading.value = true
                    }
                }
            }
        }
    }

    private fun loadProminentUserImages() = viewModelScope.launch {
        route.value?.run {
            val userIds = mutableListOf<String>()
            // Inside run, likedUserIds is the route's own field. Ids are gathered in the order
            // prominent, entourage, other.
            userIds.addAll(likedUserIds.prominentUserIds)
            userIds.addAll(likedUserIds.entourageUserIds)
            userIds.addAll(likedUserIds.otherUserIds)
            // At most five ids are shown and the rest are counted, so eight liked users give five
            // shown and additionalLikes 3.
            _likedUserIds.value = userIds.take(5)
            _additionalLikes.value = (userIds.size - (_likedUserIds.value?.size ?: 0))
        }
    }

    private fun loadShares() = viewModelScope.launch {
        route.value?.run {
            // The result is stored even when null, which clears any earlier receivers.
            shareRepository.getReceiversForRoute(id).apply {
                _shares.value = this
            }
        }
    }

    override fun onCleared() {
        // observeForever is not bound to a lifecycle, so every observed LiveData has to be
        // detached here by hand.
        _workManagerLiveData.values.forEach {
            it.removeObserver(workObserver)
        }

        super.onCleared()
    }
}
