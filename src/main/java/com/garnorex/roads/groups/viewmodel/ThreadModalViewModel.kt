package com.garnorex.roads.groups.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.garnorex.roads.backend.groups.model.response.GroupPostCategoryDTO
import com.garnorex.roads.backend.picture.PictureUploadWorker
import com.garnorex.roads.backend.picture.model.request.PictureType
import com.garnorex.roads.common.image.selection.SelectedImageData
import com.garnorex.roads.groups.modal.SheetUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base ViewModel class for handling thread creation and modal functionality.
 *
 * This class manages,
 * - UI state for the thread creation/editing modal
 * - Image selection and upload workflow for thread attachments
 * - Work manager integration for background image upload
 */
abstract class ThreadModalViewModel() :
    ViewModel() {

    protected val _groupPostCategories = MutableLiveData<List<GroupPostCategoryDTO>?>(null)
    val groupPostCategories: LiveData<List<GroupPostCategoryDTO>?> = _groupPostCategories

    val _sheetUiState = MutableStateFlow(SheetUiState())
    val sheetUiState: StateFlow<SheetUiState> = _sheetUiState.asStateFlow()

    // ImageSelector Logic (Shared)
    val _selectedImages = MutableLiveData<List<SelectedImageData>>(emptyList())
    val selectedImages: LiveData<List<SelectedImageData>> = _selectedImages

    // Private: keeps track of images in the current session for live progress updates.
    // Key format is a String(Uri of image file).
    private val _selectedImagesMap = mutableMapOf<String, SelectedImageData>()
    val _workManagerLiveData = mutableMapOf<String, LiveData<List<WorkInfo>>>()

    // Currently only updating progress if the list is non-empty
    // If a listener needs to be established to get a progress of an empty list, switch to using individual observers.
    // Use this pattern only when you don't know when or how many will be picked. Otherwise easier to use individual observers.
    val workObserver = Observer<List<WorkInfo>> { workInfoList ->
        for (workInfo in workInfoList) {
            // Every upload request carries this tag; other work sharing the unique name is
            // ignored.
            if (!workInfo.tags.contains(tagImageWork)) continue
            val progressData = workInfo.progress
            val inputUriString =
                progressData.getString("PictureUploadWorker.inputImageUri") ?: continue
            val progressFloat = progressData.getFloat("PictureUploadWorker.progress", 0f)
            // Only URIs still in the current selection are updated; a cleared selection is never
            // repopulated.
            _selectedImagesMap[inputUriString]?.let { selectedImageData ->
                _selectedImagesMap[inputUriString] = selectedImageData.copy(progress = progressFloat)
            }
        }
        // Republishes the whole selection on every emission, including entries with no matching
        // work info.
        _selectedImages.value = _selectedImagesMap.values.toList()
        // An empty or null selection counts as fully uploaded. The callback is cleared once it
        // has run, so later emissions do not call it again.
        val uploadedAllImages = _selectedImages.value?.all { it.progress >= 1f } ?: true
        if (uploadedAllImages) {
            selectImages(emptyList())
            val complete = onImageUploadComplete
            onImageUploadComplete = {}
            complete()
        }
    }

    /**
     * No-op by default; subclasses assign it before uploading.
     */
    protected var onImageUploadComplete: () -> Unit = {}

    // Shared method - works with LiveData
    fun selectImages(list: List<SelectedImageData>) {
        _selectedImages.value = list
        // Keyed by URI string, so duplicate URIs collapse to the last entry.
        _selectedImagesMap.clear()
        list.forEach {
            _selectedImagesMap[it.uri.toString()] = it
        }
    }

    /**
     * Creates a new discussion thread.
     * @param context Context for the operation.
     * @param groupId Group ID of the thread.
     * @param categoryId Category ID of the thread.
     * @param title Title of the discussion thread.
     * @param text Text of the discussion thread.
     * @param onComplete Callback to execute upon successful completion.
     */
    abstract fun createThread(context: Context, groupId: String, categoryId: String, title: String, text: String, onComplete: () -> Unit)
    abstract fun updateThread(context: Context, groupId: String, postId: String, categoryId: String, title: String, text: String, onComplete: () -> Unit)

    // Shared companion object for work tag
    companion object {
        private const val tagImageWork = "GroupThreadDetailViewModel.tagImageWork"
    }

    /**
     * Uploads selected images as attachments to the thread.
     * Uses WorkManager to process the upload in the background(Required to show progress to the user).
     * @param context Application context to be used for background work execution.
     * @param entityId ID of the comment to be processed.
     */
    fun uploadSelectedImages(context: Context, entityId: String) {
        val workRequests = mutableListOf<OneTimeWorkRequest>()
        val uploadWorkManager = WorkManager.getInstance(context)

        selectedImages.value?.forEachIndexed { _, imageData ->
            val workRequest = OneTimeWorkRequestBuilder<PictureUploadWorker>()
                .setInputData(
                    workDataOf(
                        "PictureUploadWorker.inputImageUri" to imageData.uri.toString(),
                        "PictureUploadWorker.inputRefType" to PictureType.COMMENT.value,
                        "PictureUploadWorker.inputRefId" to entityId
                    )
                )
                .addTag(tagImageWork)
                .build()
            workRequests.add(workRequest)
        }

        if (workRequests.isNotEmpty()) {
            // entityId is the unique work name; with KEEP, requests are dropped while unfinished
            // work under that name exists. The listed requests run in parallel.
            uploadWorkManager.beginUniqueWork(
                entityId,
                ExistingWorkPolicy.KEEP,
                workRequests
            ).enqueue()
        }

        // Registers at most one observer per entityId, so repeated uploads for the same entity do
        // not double-count emissions.
        if (!_workManagerLiveData.containsKey(entityId)) {
            val liveData = uploadWorkManager.getWorkInfosForUniqueWorkLiveData(entityId)
            // observeForever has no lifecycle awareness; the observer is removed in onCleared.
            liveData.observeForever(workObserver)
            _workManagerLiveData[entityId] = liveData
        }
    }

    override fun onCleared() {
        _workManagerLiveData.values.forEach { it.removeObserver(workObserver) }
        _workManagerLiveData.clear()
        super.onCleared()
    }
}
