/*
 * Loads one car's details into LiveData for a screen and passes like, delete and picture-upload
 * actions to repositories and WorkManager. loadDetails fills car, pictureIds, likedByUser and
 * likedUsedIds from a single fetch, or sets an error string resource when that fetch returns null.
 * saveImage enqueues one unique upload per image uri and attaches workObserver once per uri. That
 * observer keeps a queue keyed by uri, publishes the uris still uploading, and appends finished
 * picture ids to pictureIds. onCleared detaches workObserver from every LiveData that saveImage
 * attached it to.
 */
package com.garnorex.roads.profile.car

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.garnorex.roads.R
import com.garnorex.roads.backend.car.CarRepository
import com.garnorex.roads.backend.car.model.response.CarResponseDTO
import com.garnorex.roads.backend.like.LikeRepository
import com.garnorex.roads.backend.picture.PictureUploadWorker
import com.garnorex.roads.backend.picture.model.request.PictureType
import com.garnorex.roads.backend.socialentity.SocialEntityRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class CarDetailViewModel @Inject constructor(
    private val carRepository: CarRepository,
    private val likeRepository: LikeRepository,
    private val socialEntityRepository: SocialEntityRepository,
) : ViewModel() {

    companion object {
        /**
         * Added to each upload request; workObserver only handles WorkInfo that carries this tag.
         */
        const val TAG_IMAGE_WORK = "CarDetailViewModel.tagImageWork"
    }

    private val _car = MutableLiveData<CarResponseDTO?>(null)

    val car : LiveData<CarResponseDTO?> = _car

    private val _pictureIds = MutableLiveData<List<String>?>(null)

    val pictureIds : LiveData<List<String>?> = _pictureIds

    private val _likedByUser = MutableLiveData(false)

    val likedByUser : LiveData<Boolean> = _likedByUser

    private val _error = MutableLiveData<Int?>(null)

    val error: LiveData<Int?> = _error

    private val _likedUsedIds = MutableLiveData<List<String>?>(null)

    val likedUsedIds : LiveData<List<String>?> = _likedUsedIds

    private val _uploadingImages = MutableLiveData<List<String>>()

    val uploadingImages : LiveData<List<String>> = _uploadingImages

    /**
     * Per-uri WorkInfo LiveData observed with observeForever, kept so onCleared can detach the
     * observer, since no lifecycle ends it.
     */
    private val _workManagerLiveData = mutableMapOf<String, LiveData<List<WorkInfo>>>()

    /**
     * Uploads still running, keyed by uri, so repeated progress reports for one uri create only
     * one item.
     */
    private val _uploadQueueMap = mutableMapOf<String, UploadQueueItem>()

    fun loadDetails(carId: String) {
        viewModelScope.launch {
            val loadCar = carRepository.getCar(carId)
            loadCar?.let { car ->
                _car.value = car
                _pictureIds.value = car.pictureIds
                _likedByUser.value = car.likedByUser
                // Joins prominent, entourage and other likers in that order, drops nulls and keeps
                // the first 5; e.g. 3 prominent and 4 entourage ids give the 3 prominent then 2
                // entourage. A null likedUserIds sets null.
                _likedUsedIds.value = car.likedUserIds?.let { likedUserIdsResponseDTO ->
                    val list = mutableListOf<String?>()
                    list.addAll(likedUserIdsResponseDTO.prominentUserIds)
                    list.addAll(likedUserIdsResponseDTO.entourageUserIds)
                    list.addAll(likedUserIdsResponseDTO.otherUserIds)
                    list.filterNotNull().take(5)
                }
            } ?: let {
                // Runs only when getCar returns null; values from an earlier load stay as they
                // were.
                _error.value = R.string.General_Error_Unknown_Text
            }
        }
    }

    fun saveImage(context: Context, uri: Uri, refId: String, refType: PictureType, description: String?) {
        val workManager = WorkManager.getInstance(context)
        val workRequest = OneTimeWorkRequestBuilder<PictureUploadWorker>().apply {
            // These keys must match the names PictureUploadWorker reads, and the uri travels as a
            // string.
            setInputData(workDataOf(
                "PictureUploadWorker.inputImageUri" to uri.toString(),
                "PictureUploadWorker.inputImageDescription" to description,
                "PictureUploadWorker.inputRefId" to refId,
                "PictureUploadWorker.inputRefType" to refType.value
            ))
            addTag(TAG_IMAGE_WORK)
        }.build()
        // The uri string names the unique work, and KEEP leaves work already queued or running
        // under that name in place, so saving the same image twice enqueues one upload.
        workManager
            .beginUniqueWork(uri.toString(), ExistingWorkPolicy.KEEP, workRequest)
            .enqueue()
        // Attaches the observer only once per uri, so repeated saves add no duplicate observers or
        // map entries.
        if (!_workManagerLiveData.containsKey(uri.toString())) {
            val workManagerLiveData = workManager.getWorkInfosForUniqueWorkLiveData(uri.toString())
            workManagerLiveData.observeForever(workObserver)
            _workManagerLiveData[uri.toString()] = workManagerLiveData
        }
    }

    fun deleteImage(carId: String, imageId: String, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            val delete = socialEntityRepository.delete(imageId)
            // Refetches details whether or not the delete succeeded; a non-null delete result
            // counts as success.
            loadDetails(carId)
            onComplete(delete != null)
        }
    }

    fun addLike(carId: String) {
        viewModelScope.launch {
            likeRepository.addLike(carId)
            _likedByUser.value = true
        }
    }

    fun removeLike(carId: String) {
        viewModelScope.launch {
            likeRepository.removeLike(carId)
            _likedByUser.value = false
        }
    }

    fun deleteCar(carId: String, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = carRepository.deleteCar(carId)
            // A non-null result counts as success.
            onComplete(result != null)
        }
    }

    // Tracks image uploads: finished ones leave the queue and, with an id, are appended to the
    // picture ids; running ones stay queued
    private val workObserver : Observer<List<WorkInfo>> = Observer { workInfoList ->
        workInfoList.forEach { workInfo ->
            if (workInfo.tags.contains(TAG_IMAGE_WORK)) {
                // Finished work reports its uri in output data and running work in progress data;
                // when neither holds one, the null check below skips the item.
                val uri = if (workInfo.state.isFinished) {
                    workInfo.outputData.getString("PictureUploadWorker.inputImageUri")
                } else {
                    workInfo.progress.getString("PictureUploadWorker.inputImageUri")
                }
                uri?.let { uri ->
                    if (workInfo.state.isFinished) {
                        workInfo.outputData.getString("PictureUploadWorker.outputImageId")?.let { id ->
                            val list = mutableListOf<String>()
                            // Builds a new list and assigns it, so observers receive a fresh
                            // value; e.g. [a, b] plus id c gives [a, b, c].
                            _pictureIds.value?.let { list.addAll(it) }
                            list.add(id)
                            _pictureIds.value = list
                        }
                        // A failed upload reports its uri without an id; it is no longer uploading either.
                        _uploadQueueMap.remove(uri)
                    } else {
                        if (!_uploadQueueMap.containsKey(uri)) {
                            _uploadQueueMap[uri] = UploadQueueItem(uri = uri)

                        }
                    }
                }
            }
        }
        // Recomputed after every callback, ordered by each queue item's id.
        _uploadingImages.value = _uploadQueueMap.values.sortedBy { it.id }.map { it.uri }
    }

    override fun onCleared() {
        // Each map entry's value is a LiveData that saveImage observed forever.
        _workManagerLiveData.forEach { liveData -> liveData.value.removeObserver(workObserver) }
        super.onCleared()
    }
}
