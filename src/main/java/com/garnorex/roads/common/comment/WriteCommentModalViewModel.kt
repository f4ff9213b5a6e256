/*
 * Queues comment creation and editing as WorkManager chains: one upload request per local image
 * runs first, then a create or edit request whose input also receives the uploads' outputs. Each
 * chain is unique work named by the entity id with KEEP, so while a chain for that id is still
 * pending a new submit is dropped. One shared observer watches every entity's chain, turns the
 * comment request's state into isLoading and emits SUCCESS or FAILED events. The observers are
 * registered with observeForever and removed in onCleared.
 */
package com.garnorex.roads.common.comment

import android.content.Context
import android.webkit.URLUtil

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ArrayCreatingInputMerger
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.comment.CommentRepository
import com.garnorex.roads.backend.comment.CreateCommentWorker
import com.garnorex.roads.backend.comment.EditCommentWorker
import com.garnorex.roads.backend.groups.GroupsRepository
import com.garnorex.roads.backend.like.LikeRepository
import com.garnorex.roads.backend.picture.PictureUploadWorker
import com.garnorex.roads.backend.report.ReportingRepository
import com.garnorex.roads.common.image.selection.SelectedImageData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class WriteCommentModalViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val commentRepository: CommentRepository,
    private val groupsRepository: GroupsRepository,
    private val reportingRepository: ReportingRepository,
    private val likeRepository: LikeRepository
) : ViewModel() {

    /**
     * Only workObserver changes this, so it stays false until a chain's comment request is seen
     * queued or running.
     */
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped rather than
     * stored.
     */
    private val _writeCommentEvents = MutableSharedFlow<WriteCommentEvent>()
    val writeCommentEvents: SharedFlow<WriteCommentEvent> =
        _writeCommentEvents.asSharedFlow()

    /**
     * Keyed by entity id so each unique chain gets the observer once; the values are also what
     * onCleared detaches.
     */
    private val _workManagerLiveData = mutableMapOf<String, LiveData<List<WorkInfo>>>()
    /**
     * Each delivery lists every request in one entity's chain; upload requests carry a different
     * tag and are skipped, so only the comment request drives loading and events.
     */
    private val workObserver = Observer<List<WorkInfo>> { workInfo ->
        workInfo.forEach { requestInfo ->
            if (requestInfo.tags.contains(TAG_REQUEST_WORK)) {
                when (requestInfo.state) {
                    WorkInfo.State.BLOCKED, WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED -> {
                        // Setting only on a real change avoids re-notifying isLoading observers
                        // with the same value.
                        if (_isLoading.value == false) {
                            _isLoading.value = true
                        }
                    }
                    WorkInfo.State.CANCELLED, WorkInfo.State.FAILED -> {
                        if (_isLoading.value == true) {
                            _isLoading.value = false
                        }
                        // emit is a suspend function, so it is launched from this main-thread
                        // callback.
                        viewModelScope.launch {
                            _writeCommentEvents.emit(WriteCommentEvent.FAILED)
                        }
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        if (_isLoading.value == true) {
                            _isLoading.value = false
                        }
                        viewModelScope.launch {
                            _writeCommentEvents.emit(WriteCommentEvent.SUCCESS)
                        }
                    }
                }
            }
        }
    }

    fun createComment(context: Context, entityId: String, text: String, images: List<SelectedImageData> = listOf()) {

        val workManager = WorkManager.getInstance(context)

        val workContinuationList : MutableList<OneTimeWorkRequest> = mutableListOf()

        // The requests are gathered into workContinuationList as a side effect of the mapping.
        val uploadedImages = images.map { selectedImageData ->
            val pictureRequest = OneTimeWorkRequestBuilder<PictureUploadWorker>().apply {
                setInputData(workDataOf("PictureUploadWorker.inputImageUri" to selectedImageData.uri.toString()))
                // This tag differs from TAG_REQUEST_WORK, which keeps upload states out of
                // workObserver.
                addTag("RouteDetailViewModel.tagImageWork")
            }.build()
            workContinuationList.add(pictureRequest)
        }

        // Uploaded image ids are merged into the comment request's input as arrays
        val createDataRequest = OneTimeWorkRequestBuilder<CreateCommentWorker>().apply {
            setInputData(
                workDataOf(
                    "CreateCommentWorker.inputEntityId" to entityId,
                    "CreateCommentWorker.inputText" to text
                )
            )
            // ArrayCreatingInputMerger combines this request's own input with every parent's
            // output, turning each key into an array, so ids from several uploads arrive together.
            setInputMerger(ArrayCreatingInputMerger::class.java)
            addTag(TAG_REQUEST_WORK)
        }.build()

        val uploadWorkRequests: List<OneTimeWorkRequest> = workContinuationList.toList()
        // With no images the comment request is the chain's only step.
        if(uploadWorkRequests.isNotEmpty()) {
            // Example: a second call for entity "42" while its first chain is still pending leaves
            // the first chain as is and enqueues nothing new.
            workManager
                .beginUniqueWork(
                    entityId,
                    ExistingWorkPolicy.KEEP,
                    uploadWorkRequests
                )
                .then(createDataRequest)
                .enqueue()
        } else {
            workManager
                .beginUniqueWork(
                    entityId,
                    ExistingWorkPolicy.KEEP,
                    createDataRequest
                )
                .enqueue()
        }


        // Later calls for the same entity reuse the existing registration instead of adding a
        // second observer.
        if (!_workManagerLiveData.containsKey(entityId)) {
            val workInfoLiveData = workManager.getWorkInfosForUniqueWorkLiveData(entityId)
            workInfoLiveData.observeForever(workObserver)
            _workManagerLiveData[entityId] = workInfoLiveData
        }
    }

    /**
     * Mirrors createComment, except that images already held as web URLs are passed as ids instead
     * of being uploaded again.
     */
    fun editComment(context: Context, entityId: String, text: String, images: List<SelectedImageData> = listOf()) {

        val workManager = WorkManager.getInstance(context)

        val workContinuationList : MutableList<OneTimeWorkRequest> = mutableListOf()

        // Only local images need to be uploaded
        val uploadedImages = images.filter {
            !URLUtil.isHttpUrl(it.uri.toString()) && !URLUtil.isHttpsUrl(it.uri.toString())
        }.map { selectedImageData ->
            val pictureRequest = OneTimeWorkRequestBuilder<PictureUploadWorker>().apply {
                setInputData(workDataOf("PictureUploadWorker.inputImageUri" to selectedImageData.uri.toString()))
                addTag("RouteDetailViewModel.tagImageWork")
            }.build()
            workContinuationList.add(pictureRequest)
        }

        // Already uploaded images are referenced by the last path segment of their URL
        val imageIds = images.filter {
            URLUtil.isHttpsUrl(it.uri.toString()) || URLUtil.isHttpUrl(it.uri.toString())
        }.mapNotNull {
            it.uri.lastPathSegment
        }.toTypedArray()

        val createDataRequest = OneTimeWorkRequestBuilder<EditCommentWorker>().apply {
            // The existing ids sit under the key "PictureUploadWorker.outputImageId", so with the
            // array merger any parent output under that same key is combined with them into one
            // array.
            setInputData(
                workDataOf(
                    "EditCommentWorker.inputEntityId" to entityId,
                    "EditCommentWorker.inputText" to text,
                    "PictureUploadWorker.outputImageId" to imageIds
                )
            )
            setInputMerger(ArrayCreatingInputMerger::class.java)
            addTag(TAG_REQUEST_WORK)
        }.build()

        val uploadWorkRequests: List<OneTimeWorkRequest> = workContinuationList.toList()
        if(uploadWorkRequests.isNotEmpty()) {
            workManager
                .beginUniqueWork(
                    entityId,
                    ExistingWorkPolicy.KEEP,
                    uploadWorkRequests
                )
                .then(createDataRequest)
                .enqueue()
        } else {
            workManager
                .beginUniqueWork(
                    entityId,
                    ExistingWorkPolicy.KEEP,
                    createDataRequest
                )
                .enqueue()
        }


        if (!_workManagerLiveData.containsKey(entityId)) {
            val workInfoLiveData = workManager.getWorkInfosForUniqueWorkLiveData(entityId)
            workInfoLiveData.observeForever(workObserver)
            _workManagerLiveData[entityId] = workInfoLiveData
        }
    }

    /**
     * observeForever keeps this observer alive after the ViewModel is gone unless it is detached
     * here; the queued work itself is not cancelled.
     */
    override fun onCleared() {
        _workManagerLiveData.values.forEach { liveData ->
            liveData.removeObserver(workObserver)
        }
        super.onCleared()
    }

    companion object {
        /**
         * Marks the comment request so workObserver can pick it out among a chain's WorkInfos.
         */
        const val TAG_REQUEST_WORK = "WriteCommentModalViewModel.tagRequestWork"
    }

}
