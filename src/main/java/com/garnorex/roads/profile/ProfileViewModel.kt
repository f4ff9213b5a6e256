/*
 * Backs profile screens. It loads a profile together with car brands, driving preferences and a
 * published-route count, exposes paged galleries, cars and routes, and sends profile, preference
 * and follow updates through the repositories. Results reach the UI through LiveData fields and a
 * ProfileUIState flow that carries the error, loading and saving flags. Picture uploads run as
 * unique WorkManager jobs keyed by the image URI. One shared observer turns their progress and
 * output into upload-state LiveData and patches the cached profile with new picture IDs. Observers
 * added by saveImage stay registered until onCleared removes them.
 */
package com.garnorex.roads.profile

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.garnorex.roads.backend.account.ProfileRepository
import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO
import com.garnorex.roads.backend.api.appv2.preferences.driving.model.response.DrivingPreferenceDTO
import com.garnorex.roads.backend.api.appv2.profile.model.request.UpdateFavoritesRequestDTO
import com.garnorex.roads.backend.api.appv2.profile.model.request.UpdatePublicProfileRequestDTO
import com.garnorex.roads.backend.app.drivingpref.DrivingPreferencesRepository
import com.garnorex.roads.backend.car.CarRepository
import com.garnorex.roads.backend.car.model.response.CarResponseDTO
import com.garnorex.roads.backend.legacy.app.api.requests.ExtendedUpdateProfileRequestDTO
import com.garnorex.roads.backend.picture.PictureRepository
import com.garnorex.roads.backend.picture.PictureUploadWorker
import com.garnorex.roads.backend.picture.model.request.PictureType
import com.garnorex.roads.backend.picture.model.response.PictureLegacyResponseDTO
import com.garnorex.roads.backend.profile.ProfileIdType
import com.garnorex.roads.backend.profile.model.request.UpdateProfileRequestDTO
import com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO
import com.garnorex.roads.backend.route.RouteRepository
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.backend.socialentity.SocialEntityRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.InputStream
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val profileRepository: ProfileRepository,
    val routeRepository: RouteRepository,
    val pictureRepository: PictureRepository,
    val carRepository: CarRepository,
    val drivingPreferencesRepository: DrivingPreferencesRepository,
    val socialEntityRepository: SocialEntityRepository
) : ViewModel() {

    var isDirty = false

    /**
     * Carries the hasError, isLoadingExtended and isSaving flags; every writer copies the current
     * value so that other flags survive.
     */
    private val _uiState = MutableStateFlow(ProfileUIState())
    val uiState = _uiState.asStateFlow()

    private val _profile = MutableLiveData<ExtendedAppProfileResponseDTO?>(null)
    val profile: LiveData<ExtendedAppProfileResponseDTO?> = _profile

    private val _drivingPreference = MutableLiveData<DrivingPreferenceDTO?>(null)
    val drivingPreference: LiveData<DrivingPreferenceDTO?> = _drivingPreference

    private val _drivingPreferences = MutableLiveData<List<DrivingPreferenceDTO>?>(null)
    val drivingPreferences: LiveData<List<DrivingPreferenceDTO>?> = _drivingPreferences

    private val _brands = MutableLiveData<List<CarBrandDTO>?>(null)
    val brands: LiveData<List<CarBrandDTO>?> = _brands

    private val _clubs = MutableLiveData<List<PorscheClubListItem>?>(null)
    val clubs: LiveData<List<PorscheClubListItem>?> = _clubs

    private val _countries = MutableLiveData<List<Locale>?>(null)
    val countries: LiveData<List<Locale>?> = _countries

    private val _languages = MutableLiveData<List<Locale>?>(null)
    val languages: LiveData<List<Locale>?> = _languages

    /**
     * Starts at 0 and is reset to 0 when a profile load returns nothing.
     */
    private val _numRoutes = MutableLiveData<Int?>(0)
    val numRoutes: LiveData<Int?> = _numRoutes

    /**
     * Has no initial value, so it stays null until the work observer first fires; it then holds a
     * snapshot of _uploadingImagesMap as (uri, uploading) pairs.
     */
    private val _uploadingImages = MutableLiveData<List<Pair<String, Boolean>>?>()
    val uploadingImages: LiveData<List<Pair<String, Boolean>>?> = _uploadingImages

    /**
     * Holds the avatar URI and whether its upload is still running; it is written only by
     * workObserver.
     */
    private val _uploadingProfilePicture = MutableLiveData<Pair<String, Boolean>?>(null)
    val uploadingProfilePicture: LiveData<Pair<String, Boolean>?> = _uploadingProfilePicture

    private val _uploadingHeaderPicture = MutableLiveData<Pair<String, Boolean>?>(null)
    val uploadingHeaderPicture: LiveData<Pair<String, Boolean>?> = _uploadingHeaderPicture

    /**
     * Keyed by URI string so that each unique work name gets at most one observed LiveData;
     * onCleared walks this map to detach workObserver.
     */
    private val _workManagerLiveData = mutableMapOf<String, LiveData<List<WorkInfo>>>()
    /**
     * The value is true while the job is running; an entry is removed once the job finishes with
     * an output ID, and stays false if it finishes without one.
     */
    private val _uploadingImagesMap = mutableMapOf<String, Boolean>() // Map<Uri,Uploading>

    /**
     * Each call builds a fresh paging flow cached in viewModelScope, so a caller should collect
     * the returned instance rather than call again on recomposition; a null id yields null instead
     * of a flow.
     */
    fun getPicturesAsFlow(id: String?): Flow<PagingData<PictureLegacyResponseDTO>>? {
        if (id != null) {
            return pictureRepository.getPicturesAsFlow(id, PictureType.PROFILE_GALLERY)
                .cachedIn(viewModelScope)
        }
        return null
    }

    fun getCarsAsFlow(id: String?): Flow<PagingData<CarResponseDTO>>? {
        if (id != null) {
            return carRepository.getCarsForProfileAsFlow(id).cachedIn(viewModelScope)
        }
        return null
    }

    fun getRoutesAsFlow(id: String?): Flow<PagingData<ExtendedRouteResponseDTO>>? {
        if (id != null) {
            return routeRepository.getPublishedRoutesForUserAsFlow(id).cachedIn(viewModelScope)
        }
        return null
    }

    /**
     * Needs no id, unlike the other getters, so it always returns a flow.
     */
    fun getMyRoutesAsFlow(): Flow<PagingData<ExtendedRouteResponseDTO>> {
        return routeRepository.getMyRoutesAsFlow().cachedIn(viewModelScope)
    }

    /**
     * Refetches only when no profile with an ID is loaded, the loaded ID differs from profileId,
     * or refresh is set. For example, after "a" has loaded, calling with "a" does nothing, while
     * "b" or refresh=true reloads. The comparison is against the loaded profile's id whatever
     * idType is.
     */
    fun loadProfile(profileId: String, refresh: Boolean = false, idType: ProfileIdType = ProfileIdType.ID) {
        viewModelScope.launch {
            if ((profile.value?.id.isNullOrEmpty()) || (profile.value?.id != profileId) || refresh) {
                _uiState.value = _uiState.value.copy(hasError = false)
                // The brand and preference lists are reloaded on every profile fetch, even when
                // the profile comes back null.
                _profile.value = profileRepository.getExtendedProfile(profileId, idType)
                _brands.value = carRepository.getAllCarBrands()
                _drivingPreferences.value = drivingPreferencesRepository.getAllDrivingPreferences()

                val profile = _profile.value
                if (profile == null) {
                    _numRoutes.value = 0
                    _uiState.value = _uiState.value.copy(hasError = true)
                    return@launch
                } else {
                    // Only totalElements of this response is used, to fill numRoutes.
                    val routesForUser = routeRepository.getPublishedRoutesForUser(profile.id, false, 1, 1)
                    _numRoutes.value = routesForUser?.totalElements ?: 0
                    _uiState.value = _uiState.value.copy(hasError = false)
                }
            }
        }
    }

    /**
     * Reloads clubs, countries and languages when the stored locale is missing, has no country, or
     * its country differs from the given locale's. The isLoadingExtended flag brackets the three
     * loads.
     */
    fun loadProfileExtended(context: Context, locale: Locale) {
        viewModelScope.launch {
            if (_currentLocale == null || _currentLocale!!.country == null || !_currentLocale!!.country.equals(locale.country)) {
                _uiState.value = _uiState.value.copy(isLoadingExtended = true)
                loadClubs(context)
                loadCountries()
                loadLanguages()
                _uiState.value = _uiState.value.copy(isLoadingExtended = false)
            }
        }
    }

    fun loadDrivingPreference(drivingPreferenceId: String) {
        viewModelScope.launch {
            _drivingPreference.value = drivingPreferencesRepository.getDrivingPreference(drivingPreferenceId)
        }
    }

    /**
     * Sends a request that sets only the public profile's drivingPreferenceId. On success it
     * fetches the full preference so that drivingPreference shows the new choice, then reports the
     * result to onComplete.
     */
    fun updateDrivingPreference(
        drivingPreferenceId: String,
        onComplete: (Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            val request = UpdateProfileRequestDTO(
                publicProfile = UpdatePublicProfileRequestDTO(
                    drivingPreferenceId = drivingPreferenceId
                )
            )

            val success = profileRepository.updateProfile(request) != null

            if (success) {
                _drivingPreference.value = drivingPreferencesRepository.getDrivingPreference(drivingPreferenceId)
            }

            onComplete(success)
        }
    }

    /**
     * Null arguments mean "leave unchanged". Brands go in a separate favorites request, the other
     * fields in one extended request, and neither request is built if all of its inputs are null.
     */
    fun updateProfile(
        profilePictureId: String? = null,
        headerPictureId: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        nickname: String? = null,
        city: String? = null,
        country: String? = null,
        languageCodes: List<String>? = null,
        brands: List<String>? = null,
        aboutMe: String? = null,
        clubName: String? = null,
        onUpdateComplete: (Boolean) -> Unit = {},
    ) {
        var success = true

        var extendedRequest: ExtendedUpdateProfileRequestDTO? = null
        if (
            profilePictureId != null || headerPictureId != null || firstName != null ||
            lastName != null || nickname != null || city != null || country != null ||
            languageCodes != null || aboutMe != null || clubName != null
        ) {
            extendedRequest = ExtendedUpdateProfileRequestDTO()
            extendedRequest.profilePictureId = profilePictureId
            extendedRequest.headerPictureId = headerPictureId
            extendedRequest.firstName = firstName
            extendedRequest.lastName = lastName
            extendedRequest.nickname = nickname
            extendedRequest.city = city
            extendedRequest.country = country
            extendedRequest.languageCodes = languageCodes
            extendedRequest.aboutMe = aboutMe
            extendedRequest.clubName = clubName
        }

        var request: UpdateProfileRequestDTO? = null
        if (brands != null) {
            request = UpdateProfileRequestDTO()
            request.favorites = UpdateFavoritesRequestDTO(brands)
        }

        // The two requests run in order, and the second is skipped if the first fails. The reload
        // started afterwards runs in its own coroutine, so isSaving is cleared and
        // onUpdateComplete is called before the refreshed profile arrives.
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }

            // success is captured by the coroutine, so this assignment is visible to the second
            // request and to the callback.
            if (extendedRequest != null && success) {
                success = profileRepository.updateProfile(extendedRequest) != null
            }

            if (request != null && success) {
                success = profileRepository.updateProfile(request) != null
            }

            profile.value?.let {
                loadProfile(it.id, refresh = true)
            }

            _uiState.update { it.copy(isSaving = false) }

            onUpdateComplete(success)
        }
    }

    private var _currentLocale: Locale? = null

    /**
     * Reads the club list from the bundled JSON asset; unknown JSON properties are ignored because
     * FAIL_ON_UNKNOWN_PROPERTIES is turned off.
     */
    private fun loadClubs(context: Context) {
        val mapper: ObjectMapper = ObjectMapper().configure(
            DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
            false
        )

        val clubs = context.assets.open("porscheClubs.json").use { json: InputStream ->
            val node: JsonNode = mapper.readTree(json)
            val clubsList: PorscheClubList = mapper.treeToValue(node, PorscheClubList::class.java)
            // Sorts by the country name in the default locale, so the order follows the device
            // language rather than the country code.
            clubsList.clubsList.sortedBy { Locale("", it.countryCode).displayCountry }
        }
        _clubs.value = clubs
    }

    private fun loadCountries() {
        // Builds one country-only Locale per ISO two-letter code and sorts them by localized
        // country name.
        _countries.value = Locale.getISOCountries().map { Locale("", it) }.sortedBy { it.displayCountry }
    }

    private fun loadLanguages() {
        // Builds one language-only Locale per ISO language code and sorts them by localized
        // language name.
        _languages.value = Locale.getISOLanguages().map { Locale(it, "") }.sortedBy { it.displayLanguage }
    }

    /**
     * Queues an upload job for uri and makes sure workObserver watches it. The URI string serves
     * as both the unique work name and the key in _workManagerLiveData.
     */
    fun saveImage(context: Context, uri: Uri, refId: String, refType: PictureType, description: String?) {
        val workManager = WorkManager.getInstance(context)

        val workRequest = OneTimeWorkRequestBuilder<PictureUploadWorker>()
            .setInputData(
                workDataOf(
                    "PictureUploadWorker.inputImageUri" to uri.toString(),
                    "PictureUploadWorker.inputImageDescription" to description,
                    "PictureUploadWorker.inputRefId" to refId,
                    "PictureUploadWorker.inputRefType" to refType.value,
                )
            )
            .addTag(TAG_IMAGE_WORK)
            .apply {
                // The avatar and header tags tell workObserver which LiveData to update; gallery
                // images carry only TAG_IMAGE_WORK.
                if (refType == PictureType.PROFILE_PICTURE) {
                    addTag(TAG_AVATAR_WORK)
                } else if (refType == PictureType.PROFILE_HEADER) {
                    addTag(TAG_HEADER_WORK)
                }
            }
            .build()

        workManager.beginUniqueWork(
            uri.toString(),
            ExistingWorkPolicy.KEEP,
            workRequest
        ).enqueue()

        // Saving the same URI again reuses the existing observer, so workObserver is never
        // attached twice to one LiveData.
        if (!_workManagerLiveData.containsKey(uri.toString())) {
            val workerLiveData = workManager.getWorkInfosForUniqueWorkLiveData(uri.toString())
            // observeForever has no lifecycle owner, so the observer stays attached until
            // onCleared removes it.
            workerLiveData.observeForever(workObserver)
            _workManagerLiveData[uri.toString()] = workerLiveData
        }
    }

    /**
     * Suspends in the caller's scope and reports success as a non-null delete response.
     */
    suspend fun removeImage(pictureId: String): Boolean {
        val response = socialEntityRepository.delete(pictureId)

        return response != null
    }

    /**
     * onComplete runs on viewModelScope's main dispatcher and receives true when the repository
     * returned a response.
     */
    fun follow(profileId: String, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            val response = profileRepository.follow(profileId)
            onComplete(response != null)
        }
    }

    fun unfollow(profileId: String, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            val response = profileRepository.unfollow(profileId)
            onComplete(response != null)
        }
    }

    /**
     * Detaches workObserver from every LiveData registered by saveImage.
     */
    override fun onCleared() {
        _workManagerLiveData.forEach { entry ->
            entry.value.removeObserver(workObserver)
        }
        super.onCleared()
    }

    companion object {
        /**
         * Added to every upload request; workObserver ignores WorkInfo entries without it.
         */
        const val TAG_IMAGE_WORK = "ProfileViewModel.tagImageWork"
        const val TAG_AVATAR_WORK = "ProfileViewModel.tagAvatarWork"
        const val TAG_HEADER_WORK = "ProfileViewModel.tagHeaderWork"
    }

    /**
     * Runs for each update of any observed unique-work LiveData and publishes the gallery map once
     * at the end of each callback.
     */
    private val workObserver = Observer<List<WorkInfo>> { workInfos ->
        workInfos.forEach { workInfo ->
            if (workInfo.tags.contains(TAG_IMAGE_WORK)) {
                // The worker reports the input URI in its progress while running and in its output
                // data once finished, so the source depends on the state.
                val currentInputImage =
                    if (workInfo.state.isFinished) workInfo.outputData.getString("PictureUploadWorker.inputImageUri")
                    else workInfo.progress.getString("PictureUploadWorker.inputImageUri")
                val isProfileImage = workInfo.tags.contains(TAG_AVATAR_WORK)
                val isHeaderImage = workInfo.tags.contains(TAG_HEADER_WORK)

                currentInputImage?.let { uri ->
                    if (isProfileImage) {
                        // The Boolean is true while the job is still running.
                        _uploadingProfilePicture.value = Pair(uri, !workInfo.state.isFinished)
                    } else if (isHeaderImage) {
                        _uploadingHeaderPicture.value = Pair(uri, !workInfo.state.isFinished)
                    } else {
                        _uploadingImagesMap.put(uri, !workInfo.state.isFinished)
                    }
                }

                // The return@forEach calls skip to the next WorkInfo, so the map removal below
                // applies only to gallery images.
                if (workInfo.state.isFinished) {
                    val outputImageId = workInfo.outputData.getString("PictureUploadWorker.outputImageId")
                    if (isProfileImage && !outputImageId.isNullOrEmpty()) {
                        // Copies the cached profile with the new picture ID, so observers see the
                        // new avatar without a reload.
                        _profile.value?.let { _profile.value = it.copy(profilePictureId = outputImageId) }
                        return@forEach
                    }

                    if (isHeaderImage && !outputImageId.isNullOrEmpty()) {
                        _profile.value?.let { _profile.value = it.copy(headerPictureId = outputImageId) }
                        return@forEach
                    }

                    // A finished job with no output ID keeps its entry, now marked false.
                    if (!outputImageId.isNullOrEmpty() && !currentInputImage.isNullOrEmpty()) {
                        _uploadingImagesMap.remove(currentInputImage)
                    }
                }
            }
        }

        // Even when no gallery image changed, this reposts the whole map as a new list.
        _uploadingImages.value = _uploadingImagesMap.toList()
    }
}
