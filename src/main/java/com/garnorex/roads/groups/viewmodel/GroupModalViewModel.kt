/*
 * Holds the state of a multi-stage modal for a group: the visibility, details and location stages
 * are tracked in stageState, and the name, description, tags, images and location are each held in
 * LiveData. Subclasses implement execute and can write the protected fields directly. A location's
 * name comes from a reverse geocode through mapboxRepository and is applied only if that location
 * is still the selected one. Images are uploaded as one WorkManager unique-work batch, and an
 * observer copies each worker's progress back into the image list. The batch is keyed by the URI
 * strings stored by selectImages, so selectImages must run before uploadSelectedImages.
 */
package com.garnorex.roads.groups.viewmodel

import android.content.Context
import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.search.ReverseGeoOptions
import com.garnorex.roads.R
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.backend.groups.GroupsRepository
import com.garnorex.roads.backend.groups.model.response.GroupTagDTO
import com.garnorex.roads.backend.mapbox.MapboxRepository
import com.garnorex.roads.backend.picture.PictureUploadWorker
import com.garnorex.roads.backend.picture.model.request.PictureType
import com.garnorex.roads.common.image.selection.SelectedImageData
import com.garnorex.roads.common.removeDuplicates
import com.garnorex.roads.groups.modal.CreateGroupInputLabel
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Subclasses supply execute and share every field here, so any change to a field's null or empty
 * convention affects both the subclass and the observing UI.
 */
abstract class GroupModalViewModel(
    private val accountRepository: AccountRepository,
    private val groupsRepository: GroupsRepository,
    private val mapboxRepository: MapboxRepository,
) : ViewModel() {
    //Modal
    private val _stageState = MutableLiveData(GroupModalStage.VISIBILITY)
    /**
     * Starts at VISIBILITY. setGroupVisibility moves it to DETAILS, showLocationStage moves it to
     * LOCATION, and cancelLocationStage and selectLocation return it to DETAILS.
     */
    val stageState: LiveData<GroupModalStage> = _stageState

    //Stage 1
    private val _groupVisibility = MutableLiveData<Visibility?>(null)
    val groupVisibility: LiveData<Visibility?> = _groupVisibility

    //Stage 2
    protected val _groupName = MutableLiveData("")
    val groupName: LiveData<String> = _groupName

    protected val _groupDescription = MutableLiveData("")
    val groupDescription: LiveData<String> = _groupDescription

    private val _recommendedTags = MutableLiveData<Flow<PagingData<GroupTagDTO>>?>(null)
    val recommendedTags: LiveData<Flow<PagingData<GroupTagDTO>>?> = _recommendedTags

    /**
     * Null until the first toggle, while resetState sets an empty list. The toggle code treats
     * null as empty.
     */
    protected val _selectedTags = MutableLiveData<List<String>?>(null)
    val selectedTags: LiveData<List<String>?> = _selectedTags

    /**
     * Follows the same null-or-list convention as _selectedTags. addCustomTag appends without
     * checking for an existing entry.
     */
    protected val _customTags = MutableLiveData<List<String>?>(null)
    val customTags: LiveData<List<String>?> = _customTags

    private val _selectedImages = MutableLiveData<List<SelectedImageData>>(emptyList())
    val selectedImages: LiveData<List<SelectedImageData>> = _selectedImages
    /**
     * Keyed by each image's URI string, which is the same string passed to the upload workers, so
     * progress reports can be matched back to images. selectImages rebuilds it in full.
     */
    private val _selectedImagesMap = mutableMapOf<String, SelectedImageData>()

    protected val _selectedLocationName = MutableLiveData<String?>(null)
    val selectedLocationName: LiveData<String?> = _selectedLocationName
    /**
     * A plain property rather than LiveData. loadLocationName reads it to discard lookups for a
     * location that has since been replaced.
     */
    var selectedLocation: Location? = null

    val _groupCreationUiState = MutableLiveData(GroupCreationUiState())
    val groupCreationUiState: LiveData<GroupCreationUiState> = _groupCreationUiState

    /**
     * Keeps every LiveData that workObserver was attached to, so onCleared can detach it from each
     * one.
     */
    private val workManagerLiveData: MutableMap<String, LiveData<List<WorkInfo>>> =
        mutableMapOf()
    /**
     * Gets a fresh random value for each upload batch, and that value is used as the unique work
     * name.
     */
    private var workerId: String = ""

    private val workObserver =
        Observer<List<WorkInfo>> { workInfoList ->
            for (workInfo in workInfoList) {
                // Only work carrying the tag added in uploadSelectedImages is read, so other work
                // in the same unique chain is ignored.
                if (workInfo.tags.contains("GroupThreadDetailViewModel.tagImageWork")) {
                    val uri =
                        workInfo.progress.getString(
                            "PictureUploadWorker.inputImageUri",
                        )
                    // A worker that has not reported any progress yet counts as 0.
                    val progress = workInfo.progress.getFloat("PictureUploadWorker.progress", 0.0F)
                    uri?.let { uri ->
                        val selectedImage = _selectedImagesMap[uri]
                        selectedImage?.let {
                            // A reported URI with no matching entry in the map is ignored.
                            // Matching entries are replaced by a copy rather than mutated.
                            _selectedImagesMap[uri] = selectedImage.copy(progress = progress)
                        }
                    }
                }
            }
            // mutableMapOf keeps insertion order, so the published list keeps the order from
            // selectImages.
            _selectedImages.value = _selectedImagesMap.values.toList()
            //Only switch to finished UI State if all images have reached full progress
            if (_selectedImages.value?.all { it.progress >= 1.0F } == true) {
                switchToFinishedUiState()
            }
        }

    //Errors
    private val _validationErrors =
        MutableLiveData<Map<CreateGroupInputLabel, String>>(
            mapOf(),
        )
    val validationErrors: LiveData<Map<CreateGroupInputLabel, String>> = _validationErrors

    /**
     * Null text counts as length 0. A name like "abc" (3 < 5) gets a NAME error. The whole error
     * map is replaced, so any errors that are no longer true disappear. Returns true only if both
     * checks pass.
     */
    fun validateInput(context: Context): Boolean {
        val newValidationErrors = mutableMapOf<CreateGroupInputLabel, String>()

        if ((groupName.value?.length ?: 0) < MIN_TEXT_LENGTH) {
            newValidationErrors[CreateGroupInputLabel.NAME] =
                context.getString(
                    R.string.General_Error_Characters_Minimum,
                    MIN_TEXT_LENGTH,
                )
        }
        if ((groupDescription.value?.length ?: 0) < MIN_TEXT_LENGTH) {
            newValidationErrors[CreateGroupInputLabel.DESCRIPTION] =
                context.getString(
                    R.string.General_Error_Characters_Minimum,
                    MIN_TEXT_LENGTH,
                )
        }

        _validationErrors.value = newValidationErrors

        return newValidationErrors.isEmpty()
    }

    /**
     * Choosing a visibility also advances the modal to the details stage.
     */
    fun setGroupVisibility(visibility: Visibility) {
        _groupVisibility.value = visibility
        _stageState.value = GroupModalStage.DETAILS
    }

    /**
     * If the user, profile, region or coordinate is null, nothing changes. selectedLocation is set
     * before the lookup so that the staleness check in loadLocationName accepts the result.
     */
    fun loadDefaultLocation() {
        viewModelScope.launch {
            accountRepository.getUser()?.primaryProfile?.region?.coordinate?.let { coordinate ->
                val location =
                    Location
                        .Builder()
                        .apply {
                            latitude(coordinate.latitude)
                            longitude(coordinate.longitude)
                        }.build()
                selectedLocation = location

                loadLocationName(
                    location.latitude,
                    location.longitude,
                )
            }
        }
    }

    /**
     * cachedIn ties the paging cache to viewModelScope, and removeDuplicates drops tags whose text
     * has already appeared. Each call replaces the flow that observers collect.
     */
    fun loadRecommendedTags() {
        viewModelScope.launch {
            val tags = groupsRepository.getRecommendedTagsAsFlow()
            val pagingTags =
                tags
                    .cachedIn(viewModelScope)
                    .removeDuplicates { it.value.text.toString() }
            _recommendedTags.value = pagingTags
        }
    }

    fun setGroupName(name: String) {
        _groupName.value = name
    }

    fun setGroupDescription(description: String) {
        _groupDescription.value = description
    }

    //Images
    fun selectImages(list: List<SelectedImageData>) {
        // The map is cleared and refilled so it matches the new list. Images with the same URI
        // collapse into one map entry.
        _selectedImages.value = list
        _selectedImagesMap.clear()
        list.forEach { image ->
            _selectedImagesMap[image.uri.toString()] = image
        }
    }

    //Tags
    fun toggleTagSelection(tag: String) {
        // Builds a new list each time. For example, with [a, b], toggling a gives [b], and
        // toggling c then gives [b, c]. Removal drops every equal entry.
        if (_selectedTags.value?.contains(tag) == true) {
            _selectedTags.value =
                mutableListOf<String>().apply {
                    addAll(_selectedTags.value?.filter { it != tag } ?: emptyList())
                }
        } else {
            _selectedTags.value =
                mutableListOf<String>().apply {
                    addAll(_selectedTags.value ?: emptyList())
                    add(tag)
                }
        }
    }

    fun addCustomTag(tag: String) {
        _customTags.value =
            mutableListOf<String>().apply {
                addAll(_customTags.value ?: emptyList())
                add(tag)
            }
    }

    /**
     * Drops every entry equal to tag. A null list becomes empty.
     */
    fun removeCustomTag(tag: String) {
        _customTags.value =
            mutableListOf<String>().apply {
                addAll(_customTags.value?.filter { it != tag } ?: emptyList())
            }
    }

    //Location
    fun showLocationStage() {
        _stageState.value = GroupModalStage.LOCATION
    }

    fun cancelLocationStage() {
        _stageState.value = GroupModalStage.DETAILS
    }

    /**
     * The modal returns to details immediately, and the name arrives later from the coroutine.
     */
    fun selectLocation(location: Location) {
        selectedLocation = location
        _stageState.value = GroupModalStage.DETAILS
        viewModelScope.launch {
            loadLocationName(
                location.latitude,
                location.longitude,
            )
        }
    }

    /**
     * Point.fromLngLat takes longitude first, which is GeoJSON order. With limit = 1, only the
     * first result is used.
     */
    private suspend fun loadLocationName(
        latitude: Double,
        longitude: Double,
    ) {
        val address =
            mapboxRepository
                .search(
                    ReverseGeoOptions(Point.fromLngLat(longitude, latitude), limit = 1),
                )?.firstOrNull()
        // With no result, the previous name is left unchanged rather than cleared. A lookup for a
        // location that is no longer selected is dropped.
        if (address != null && selectedLocation?.latitude == latitude && selectedLocation?.longitude == longitude) {
            // A result whose place is null sets the name to null.
            _selectedLocationName.value = address.address?.place
        }
    }

    /**
     * Tags are reset to empty lists rather than null, and recommendedTags is reset to null, so
     * loadRecommendedTags has to run again. Observers attached to earlier uploads stay registered
     * until onCleared.
     */
    fun resetState() {
        _stageState.value = GroupModalStage.VISIBILITY
        _groupCreationUiState.value = GroupCreationUiState(false, false, false)
        _validationErrors.value = mapOf()
        _groupName.value = ""
        _groupDescription.value = ""
        _selectedImages.value = emptyList()
        _selectedImagesMap.clear()
        _customTags.value = emptyList()
        _selectedTags.value = emptyList()
        _recommendedTags.value = null

        selectedLocation = null
        _selectedLocationName.value = null
    }

    fun uploadSelectedImages(
        context: Context,
        referenceId: String,
    ) {
        // Images whose URI is already an https URL are skipped. If none remain, or the list is
        // null, the elvis branch switches straight to the finished state.
        val imageUploadWorkRequests = mutableListOf<OneTimeWorkRequest>()
        val workerManager = WorkManager.getInstance(context)

        //Only upload images that are not already remote
        selectedImages.value
            ?.filter { !URLUtil.isHttpsUrl(it.uri.toString()) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { images ->
                images.forEach { image ->
                    imageUploadWorkRequests
                        .add(
                            OneTimeWorkRequestBuilder<PictureUploadWorker>()
                                .setInputData(
                                    workDataOf(
                                        "PictureUploadWorker.inputImageUri" to
                                            image.uri
                                                .toString(),
                                        "PictureUploadWorker.inputRefType" to
                                            PictureType.COMMENT.value,
                                        "PictureUploadWorker.inputRefId" to referenceId,
                                    ),
                                ).addTag("GroupThreadDetailViewModel.tagImageWork")
                                .build(),
                        )
                }

                // The name is new for every batch, so the KEEP policy never finds existing work
                // and the batch always starts. The requests in the list run in parallel as the
                // first step of the chain.
                workerId = UUID.randomUUID().toString()

                workerManager
                    .beginUniqueWork(
                        workerId,
                        ExistingWorkPolicy.KEEP,
                        imageUploadWorkRequests,
                    ).enqueue()

                // A fresh name is normally absent from the map. observeForever is needed because a
                // ViewModel has no lifecycle owner, which is why onCleared removes the observer.
                if (!workManagerLiveData.containsKey(workerId)) {
                    val workObservable = workerManager.getWorkInfosForUniqueWorkLiveData(workerId)

                    workObservable.observeForever(workObserver)
                    workManagerLiveData[workerId] = workObservable
                }
            } ?: switchToFinishedUiState()
    }

    /**
     * Implemented by each subclass. It receives a context and a group id.
     */
    abstract fun execute(
        context: Context,
        groupId: String,
    )

    companion object {
        // Minimum character count that validateInput checks for both the name and the description.
        const val MIN_TEXT_LENGTH = 5
    }

    /**
     * Replaces the whole UI state with the same value, whether it is reached with nothing to
     * upload or after every image reaches full progress.
     */
    private fun switchToFinishedUiState() {
        _groupCreationUiState.value =
            GroupCreationUiState(false, true, false)
    }

    /**
     * Without this step, each forever observer would keep this ViewModel referenced after it is
     * cleared.
     */
    override fun onCleared() {
        workManagerLiveData.values.forEach { it.removeObserver(workObserver) }
        super.onCleared()
    }
}
