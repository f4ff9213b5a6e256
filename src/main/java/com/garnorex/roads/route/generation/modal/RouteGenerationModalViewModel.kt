/*
 * Saves a route proposal by running picture uploads and then route creation as one WorkManager
 * chain, and reports that chain's progress back to the UI. selectImages fills both the public
 * image list and a map keyed by URI string. saveRoute enqueues the chain and observes it once per
 * proposal id through workObserver, which writes image progress and the final route id into the
 * LiveData and the state flow. onCleared detaches that observer.
 */
package com.garnorex.roads.route.generation.modal

import android.content.Context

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

import com.garnorex.roads.backend.picture.PictureRepository
import com.garnorex.roads.backend.picture.PictureUploadWorker
import com.garnorex.roads.backend.route.CreateRouteByProposalWorker
import com.garnorex.roads.backend.route.RouteProposalRepository
import com.garnorex.roads.backend.route.model.request.AcceptRouteProposalRequestDTO
import com.garnorex.roads.common.image.selection.SelectedImageData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RouteGenerationModalViewModel @Inject constructor(
    val pictureRepository: PictureRepository,
    val routeProposalRepository: RouteProposalRepository,
) : ViewModel() {

    companion object {
        /**
         * The observer tells upload work from route-creation work by these tags only; work
         * carrying neither tag is ignored.
         */
        const val TAG_REQUEST_WORK: String = "RouteGenerationModalViewModel.tagRequestWork"
        const val TAG_IMAGE_WORK: String = "RouteGenerationModalViewModel.tagImageWork"
    }

    private val _selectedImages = MutableLiveData<List<SelectedImageData>>(emptyList())
    val selectedImages: LiveData<List<SelectedImageData>> = _selectedImages

    private val _savedRouteId = MutableLiveData<String?>(null)
    val savedRouteId: LiveData<String?> = _savedRouteId

    /**
     * isUploading goes true in saveRoute and false on success or failure; isFinished becomes true
     * only on success.
     */
    private val _uiState = MutableStateFlow(RouteGenerationModalState())
    val uiState = _uiState.asStateFlow()

    private val _recommendedTitle = MutableLiveData<String?>(null)
    val recommendedTitle: LiveData<String?> = _recommendedTitle

    private val _recommendedDescription = MutableLiveData<String?>(null)
    val recommendedDescription: LiveData<String?> = _recommendedDescription

    /**
     * Keyed by proposal id, so each unique chain is observed at most once and can be detached in
     * onCleared.
     */
    private val _workManagerLiveData = mutableMapOf<String, LiveData<List<WorkInfo>>>()
    /**
     * Mirrors _selectedImages keyed by URI string so upload progress can find its entry; insertion
     * order is kept, so the published list keeps selection order.
     */
    private val _selectedImagesMap: MutableMap<String, SelectedImageData> = mutableMapOf()

    /**
     * Receives the full WorkInfo list of an observed chain on every change, on the main thread.
     */
    private val workObserver = Observer<List<WorkInfo>> { workInfoList ->
        workInfoList.forEach { workInfo ->
            if (workInfo.tags.contains(TAG_IMAGE_WORK)) {
                val uriString = workInfo.progress.getString("PictureUploadWorker.inputImageUri")
                val progress = workInfo.progress.getFloat("PictureUploadWorker.progress", 0f)

                // Progress is applied only to an image already in the map; progress without a URI,
                // or for an unselected URI, changes nothing.
                uriString?.let {
                    _selectedImagesMap[it]?.let { selectedImage ->
                        _selectedImagesMap[it] = selectedImage.copy(progress = progress)
                    }
                }
            } else if (workInfo.tags.contains(TAG_REQUEST_WORK)) {
                // Running, blocked or cancelled states leave the route id and state untouched.
                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    _savedRouteId.value =
                        workInfo.outputData.getString("CreateRouteWorker.outputRouteId")
                    _uiState.value = _uiState.value.copy(
                        isUploading = false,
                        isFinished = true,
                    )
                } else if (workInfo.state == WorkInfo.State.FAILED) {
                    _uiState.value = _uiState.value.copy(isUploading = false)
                }
            }
        }

        // Republished after every callback; if image A reports 0.5, A shows 0.5 while B keeps its
        // last value.
        _selectedImages.value = _selectedImagesMap.values.toList()
    }

    /**
     * Main thread only, since it sets LiveData.value. Two items with the same URI string leave one
     * map entry, so the next observer callback publishes the shorter list.
     */
    fun selectImages(list: List<SelectedImageData>) {
        _selectedImages.value = list
        _selectedImagesMap.clear()
        list.forEach { selectedImageData ->
            _selectedImagesMap[selectedImageData.uri.toString()] = selectedImageData
        }
    }

    /**
     * Main thread only, because of LiveData.value and observeForever. With images A and B the
     * chain is uploads A and B side by side, then the route worker; with no images only the route
     * worker runs.
     */
    fun saveRoute(
        routeProposalId: String,
        request: AcceptRouteProposalRequestDTO,
        context: Context,
    ) {
        val workRequests: MutableList<OneTimeWorkRequest> = mutableListOf()

        val workManager = WorkManager.getInstance(context)

        selectedImages.value?.forEach { imageData: SelectedImageData ->
            val data = workDataOf(
                "PictureUploadWorker.inputImageUri" to imageData.uri.toString(),
            )

            val imageWorkRequest =
                OneTimeWorkRequestBuilder<PictureUploadWorker>()
                    .setInputData(data)
                    .addTag(TAG_IMAGE_WORK)
                    .build()

            workRequests.add(imageWorkRequest)
        }

        val routeData = workDataOf(
            "CreateRouteByProposalWorker.inputProposalId" to routeProposalId,
            "CreateRouteByProposalWorker.inputName" to request.name,
            "CreateRouteByProposalWorker.inputDescription" to request.description,
            "CreateRouteByProposalWorker.inputSuggestedSeasons" to request.suggestedSeasons?.map { it?.name }
                ?.toTypedArray(),
            "CreateRouteByProposalWorker.inputPublish" to request.publish,
        )

        // ArrayCreatingInputMerger combines all upload outputs with routeData, collecting values
        // that share a key into arrays.
        val routeRequest = OneTimeWorkRequestBuilder<CreateRouteByProposalWorker>()
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .setInputData(routeData)
            .addTag(TAG_REQUEST_WORK)
            .build()

        // Set before enqueueing. Under KEEP, no new chain is added while an unfinished one with
        // this proposal id exists; updates from that existing chain clear the flag instead.
        _uiState.value = _uiState.value.copy(isUploading = true)

        if (workRequests.isNotEmpty()) {
            workManager.beginUniqueWork(
                routeProposalId,
                ExistingWorkPolicy.KEEP,
                workRequests,
            )
                .then(routeRequest)
                .enqueue()
        } else {
            workManager.beginUniqueWork(routeProposalId, ExistingWorkPolicy.KEEP, routeRequest)
                .enqueue()
        }

        // 1. Check if we're already observing this specific work chain
        if (!_workManagerLiveData.containsKey(routeProposalId)) {
            // 2. Create the new LiveData and start observing forever
            val workLiveData =
                workManager.getWorkInfosForUniqueWorkLiveData(routeProposalId).apply {
                    observeForever(workObserver)
                }

            // 3. Store it so we don't observe the same thing twice or lose reference
            _workManagerLiveData[routeProposalId] = workLiveData
        }
    }

    fun loadRecommendedTexts(proposalId: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isGeneratingTexts = true)
            val response = routeProposalRepository.getRecommendedTexts(proposalId)
            if (response != null) {
                // text is preferred and originalText is used when it is null; a null response
                // keeps the earlier values.
                _recommendedTitle.value = response.title.text ?: response.title.originalText
                _recommendedDescription.value =
                    response.description.text ?: response.description.originalText
            }
            // Cleared once the call returns, with or without a response.
            _uiState.value = _uiState.value.copy(isGeneratingTexts = false)
        }
    }

    override fun onCleared() {
        // observeForever is not bound to a lifecycle, so without this the LiveData keeps
        // referencing and calling this ViewModel.
        _workManagerLiveData.values.forEach { liveData ->
            liveData.removeObserver(workObserver)
        }
        super.onCleared()
    }
}
