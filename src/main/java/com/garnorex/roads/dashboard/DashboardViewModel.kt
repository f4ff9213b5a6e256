/*
 * Loads everything the dashboard shows for one coordinate and publishes each result through
 * LiveData or Compose state. `load` picks the coordinate, either the one passed in or the user's
 * primary profile region, and hands it to `setLocation`. `setLocation` stores it in
 * `_savedLocation`, writes it to the profile and then fills every region field in a fixed order.
 * Some loads await a single repository result and keep the old value when nothing comes back;
 * others assign a cached paging flow. The public survey and route-search methods read
 * `_savedLocation`, so they only act after a `load` has stored a coordinate.
 */
package com.garnorex.roads.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter

import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.search.ReverseGeoOptions
import com.mapbox.search.result.SearchResult
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.account.ProfileRepository
import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.mapbox.MapboxRepository
import com.garnorex.roads.backend.profile.model.request.UpdateProfileRequestDTO
import com.garnorex.roads.backend.profile.model.request.UpdateRegionRequestDTO
import com.garnorex.roads.backend.profile.model.response.CoordinateDTO
import com.garnorex.roads.backend.profile.model.response.RegionProfileResponseDTO
import com.garnorex.roads.backend.recommendation.model.response.MyProfileRecommendationDTO
import com.garnorex.roads.backend.recommendation.model.response.RouteProposalPresetRecommendationDTO
import com.garnorex.roads.backend.region.RegionRepository
import com.garnorex.roads.backend.region.model.RouteProposalRecommendationDTO
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.backend.search.model.response.SearchDTO
import com.garnorex.roads.backend.story.model.response.StoryResponseDTO
import com.garnorex.roads.backend.story.model.response.StorySubTypeDTO
import com.garnorex.roads.backend.survey.model.response.SurveyResponseDTO
import com.garnorex.roads.backend.weather.WeatherRepository
import com.garnorex.roads.backend.weather.model.WeatherCondition
import com.garnorex.roads.backend.weather.model.WeatherMetric
import com.garnorex.roads.common.removeDuplicates

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Dependencies are constructor-injected. Every region request passes the stored latitude and
 * longitude together with the same constant 120000.
 */
class DashboardViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val profileRepository: ProfileRepository,
    private val weatherRepository: WeatherRepository,
    private val regionRepository: RegionRepository,
    private val mapboxRepository: MapboxRepository
) : ViewModel() {

    /**
     * Changes from UNINITIALIZED to INITIALIZED only once, at the end of the first `load`
     * coroutine, even when no coordinate could be found.
     */
    val initState: MutableState<DashboardInitState> =
        mutableStateOf(DashboardInitState.UNINITIALIZED)

    /**
     * Holds the last coordinate handed to `setLocation`; `load` checks it to skip repeat loads,
     * and the survey, story and route-search helpers read it.
     */
    private var _savedLocation = MutableLiveData<Location?>(null)
    val savedLocation: LiveData<Location?> = _savedLocation

    private val _user = MutableLiveData<AccountDTO?>(null)
    val user: LiveData<AccountDTO?> = _user

    private val _locationName = MutableLiveData<String?>(null)
    val locationName: LiveData<String?> = _locationName

    /**
     * Starts as CLEAR_SUNNY rather than null, but `setWeather` can set it to null when the
     * returned code matches no entry.
     */
    private val _weatherCondition = MutableLiveData<WeatherCondition?>(WeatherCondition.CLEAR_SUNNY)
    val weatherCondition: LiveData<WeatherCondition?> = _weatherCondition

    private val _temperature = MutableLiveData<Double?>(null)
    val temperature: LiveData<Double?> = _temperature

    private val _actionRecommendation =
        MutableLiveData<MyProfileRecommendationDTO?>(null)
    val actionRecommendation: LiveData<MyProfileRecommendationDTO?> = _actionRecommendation

    private val _routeProposalPresetFlow =
        MutableLiveData<Flow<PagingData<RouteProposalPresetRecommendationDTO>>?>(null)
    val routeProposalPresetFlow:
            LiveData<Flow<PagingData<RouteProposalPresetRecommendationDTO>>?> =
        _routeProposalPresetFlow

    private val _routeProposalRecommendation =
        MutableLiveData<RouteProposalRecommendationDTO?>(null)
    val routeProposalRecommendation: LiveData<RouteProposalRecommendationDTO?> =
        _routeProposalRecommendation

    private val _routesForRegionFlow =
        MutableLiveData<Flow<PagingData<ExtendedRouteResponseDTO>>?>(null)
    val routesForRegionFlow:
            LiveData<Flow<PagingData<ExtendedRouteResponseDTO>>?> =
        _routesForRegionFlow

    private val _storySubtypes = MutableLiveData<PageDTO<StorySubTypeDTO>?>(null)
    val storySubtypes: LiveData<PageDTO<StorySubTypeDTO>?> = _storySubtypes

    private val _allStoriesForRegion =
        MutableLiveData<Flow<PagingData<StoryResponseDTO>>?>(null)
    val allStoriesForRegion:
            LiveData<Flow<PagingData<StoryResponseDTO>>?> =
        _allStoriesForRegion

    private val _storiesForRegion =
        MutableLiveData<Flow<PagingData<StoryResponseDTO>>?>(null)
    val storiesForRegion:
            LiveData<Flow<PagingData<StoryResponseDTO>>?> =
        _storiesForRegion

    private val _surveyForRegion = MutableLiveData<SurveyResponseDTO?>(null)
    val surveyForRegion: LiveData<SurveyResponseDTO?> = _surveyForRegion

    private val _routeSearchFilterForRegion =
        MutableLiveData<List<SearchDTO>?>(null)
    val routeSearchFilterForRegion:
            LiveData<List<SearchDTO>?> =
        _routeSearchFilterForRegion

    private val _profilesForRegionFlow =
        MutableLiveData<Flow<PagingData<RegionProfileResponseDTO>>?>(null)
    val profilesForRegionFlow:
            LiveData<Flow<PagingData<RegionProfileResponseDTO>>?> =
        _profilesForRegionFlow

    init {
        L.i { "Init DashboarViewModel" }
    }

    /**
     * Reloads only when no coordinate is stored yet or a different location is passed. For
     * example, `load()` on a fresh model fetches the user and uses their region; a later `load()`
     * skips; `load(other)` with a location unequal by `==` reloads everything. If the user has no
     * region coordinate, nothing is stored, so the next `load()` fetches the user again.
     */
    fun load(location: Location? = null) {
        viewModelScope.launch {
            // Force reload when location changed explicit to last located value
            if (_savedLocation.value != null && (location == null || _savedLocation.value == location)) {
                // Location already loaded, nothing to reload
            } else {
                if (location != null) {
                    setLocation(location.latitude, location.longitude)
                } else {
                    // `_user` is only filled on this no-argument path, so it stays null if the
                    // first load came with an explicit location.
                    _user.value = accountRepository.getUser()
                    user.value?.primaryProfile?.region?.coordinate?.let {
                        setLocation(it.latitude, it.longitude)
                    }
                }
            }
            // Runs after both branches, so the skip path and a user without a region also mark the
            // dashboard initialized.
            if (initState.value == DashboardInitState.UNINITIALIZED) {
                initState.value = DashboardInitState.INITIALIZED
            }
        }
    }

    /**
     * The location is stored before any loading because `loadStorySubtypesForRegion` later reads
     * `savedLocation` inside its own coroutine. The suspend loads run one after another in the
     * caller's coroutine, so if one throws, the loads listed after it do not run.
     */
    private suspend fun setLocation(latitude: Double, longitude: Double) {
        _savedLocation.value = Location.Builder()
            .latitude(latitude)
            .longitude(longitude)
            .build()

        updateLocation(latitude, longitude)
        setWeather(latitude, longitude)
        loadLocationName(latitude, longitude)
        loadRecommendedActionForRegion(latitude, longitude)
        loadRouteProposalPresets(latitude, longitude)
        loadRouteProposalRecommendation(latitude, longitude)
        loadRoutesForRegion(latitude, longitude)
        loadStorySubtypesForRegion(latitude, longitude)
        loadAllStoriesForRegion(latitude, longitude)
        loadSurveyForRegion(latitude, longitude)
        loadRouteSearchFilterForRegion(latitude, longitude)
        loadProfilesForRegion(latitude, longitude)
    }

    /**
     * Sends the coordinate as the profile's new region; the response is ignored.
     */
    private suspend fun updateLocation(latitude: Double, longitude: Double) {
        // Update region of the profile
        profileRepository.updateProfile(
            UpdateProfileRequestDTO(
                region = UpdateRegionRequestDTO(
                    coordinate = CoordinateDTO(
                        latitude, longitude
                    )
                )
            )
        )
    }


    /**
     * `Point.fromLngLat` takes longitude first. Only the first result's place is used. An empty or
     * null result keeps the previously shown name.
     */
    private suspend fun loadLocationName(latitude: Double, longitude: Double) {
        // Try to get location name
        val geoOptions = ReverseGeoOptions(center = Point.fromLngLat(longitude, latitude), limit = 1)
        val foundPlaces: List<SearchResult>? = mapboxRepository.search(geoOptions)
        if (!foundPlaces.isNullOrEmpty()) {
            _locationName.value = foundPlaces[0].address?.place
        }
    }

    /**
     * Reads only the first interval of the first timeline. The weather code is truncated with
     * `toInt`, so 1001.0 becomes 1001 and selects the entry whose value is 1001. A null response,
     * empty timelines or missing metrics leave both fields unchanged.
     */
    private suspend fun setWeather(latitude: Double, longitude: Double) {
        // Try to get weather information
        val weatherResponse = weatherRepository.getCurrentWeatherInformation(
            latitude, longitude
        )

        if (weatherResponse != null) {
            if (weatherResponse.data.timelines.isNotEmpty()
                && weatherResponse.data.timelines[0].intervals.isNotEmpty()
            ) {
                val weatherCode: Double? =
                    weatherResponse.data.timelines[0].intervals[0].values[WeatherMetric.WEATHER_CODE]
                val temperature: Double? =
                    weatherResponse.data.timelines[0].intervals[0].values[WeatherMetric.TEMPERATURE]
                weatherCode?.let {
                    _weatherCondition.value =
                        WeatherCondition.entries.firstOrNull { wc -> wc.value == it.toInt() }
                }
                temperature?.let {
                    _temperature.value = it
                }
            }
        }
    }

    /**
     * Picks one recommendation at random. With three elements, `nextInt(3)` yields index 0, 1 or
     * 2. Nothing changes when the list is null or empty, or when
     * `AppSession.showDashboardActionRecommendation` is false.
     */
    private suspend fun loadRecommendedActionForRegion(latitude: Double, longitude: Double) {
        val actionRecommendations = regionRepository
            .getRecommendedActionsForRegion(latitude, longitude, 120000)
        if (!actionRecommendations?.elements.isNullOrEmpty() && AppSession.showDashboardActionRecommendation) {
            _actionRecommendation.value =
                actionRecommendations!!.elements[
                    Random.nextInt(actionRecommendations.elements.size)
                ]
        }
    }

    /**
     * Assigns a new paging flow for each coordinate. `removeDuplicates` is keyed on `id`, and
     * `cachedIn` keeps the loaded pages in `viewModelScope`, so a re-collecting UI reuses them
     * instead of paging again.
     */
    private fun loadRouteProposalPresets(latitude: Double, longitude: Double) {
        // collect route proposal presets
        _routeProposalPresetFlow.value = regionRepository
            .getRouteProposalPresetsForRegionAsFlow(latitude, longitude, 120000)
            .removeDuplicates { it.id }
            .cachedIn(viewModelScope)
    }

    /**
     * Only the first returned proposal is kept; an empty or null result keeps the previous one.
     */
    private suspend fun loadRouteProposalRecommendation(latitude: Double, longitude: Double) {
        val routeProposalRecommendation =
            regionRepository.getRouteProposalForRegion(latitude, longitude, 120000)
        if (!routeProposalRecommendation?.elements.isNullOrEmpty()) {
            _routeProposalRecommendation.value = routeProposalRecommendation!!.elements[0]
        }
    }

    private fun loadRoutesForRegion(latitude: Double, longitude: Double) {
        _routesForRegionFlow.value = regionRepository
            .getRoutesForRegionAsFlow(latitude, longitude, 120000)
            .removeDuplicates { it.id }
            .cachedIn(viewModelScope)
    }

    /**
     * Launches its own coroutine, so `setLocation` continues without waiting for it. Once the
     * subtypes arrive, stories for the first subtype are loaded at the currently stored
     * coordinate. If there are no subtypes, `_storiesForRegion` keeps its previous flow.
     */
    private fun loadStorySubtypesForRegion(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            _storySubtypes.value =
                regionRepository.getStorySubtypesForRegion(latitude, longitude, 120000)
            _storySubtypes.value?.elements?.firstOrNull()?.id?.let { subtypeId ->
                savedLocation.value?.let { location ->
                    loadStoriesForRegion(subtypeId, location.latitude, location.longitude)
                }
            }
        }
    }

    /**
     * Passing null as the subtype requests stories of every subtype.
     */
    private fun loadAllStoriesForRegion(latitude: Double, longitude: Double) {
        _allStoriesForRegion.value = regionRepository
            .getStoriesForRegionAsFlow(null, latitude, longitude, 120000)
            .removeDuplicates { it.id }
            .cachedIn(viewModelScope)
    }

    /**
     * Public so the UI can switch subtype; each call replaces the flow in `_storiesForRegion` with
     * a new one for that subtype.
     */
    fun loadStoriesForRegion(subtypeId: String, latitude: Double, longitude: Double) {
        _storiesForRegion.value = regionRepository
            .getStoriesForRegionAsFlow(subtypeId, latitude, longitude, 120000)
            .cachedIn(viewModelScope)
            .removeDuplicates { it.id }
    }

    /**
     * `nextInt(0, size)` excludes `size`, so the index always lies inside the list. An empty or
     * null result leaves the previously chosen survey.
     */
    private suspend fun loadSurveyForRegion(latitude: Double, longitude: Double) {
        val surveys = regionRepository.getSurveysForRegion(latitude, longitude, 120000)
        if (!surveys?.elements.isNullOrEmpty()) {
            val randomSurveyIndex = Random.nextInt(0, surveys!!.elements.size)
            _surveyForRegion.value = surveys.elements[randomSurveyIndex]
        }
    }

    /**
     * Uses the stored coordinate, not a caller-supplied one. The answer is sent in a background
     * coroutine, and its result is neither returned nor published.
     */
    fun answerSurveyForCurrentRegion(surveyId: String, choiceId: String) {
        val location = _savedLocation.value
        if (location == null) {
            L.e { "Can't answer survey. No location set." }
            return
        }

        viewModelScope.launch {
            regionRepository.answerSurveyForRegion(
                location.latitude,
                location.longitude,
                120000,
                surveyId,
                choiceId
            )
        }
    }

    /**
     * Same guard as answering: without a stored location it logs and sends nothing.
     */
    fun skipSurveyForCurrentRegion(surveyId: String) {
        val location = _savedLocation.value
        if (location == null) {
            L.e { "Can't skip survey. No location set." }
            return
        }

        viewModelScope.launch {
            regionRepository.skipSurveyForRegion(
                location.latitude,
                location.longitude,
                120000,
                surveyId
            )
        }
    }

    /**
     * A null response keeps the previous filters, while a response with an empty list replaces
     * them with that empty list.
     */
    private suspend fun loadRouteSearchFilterForRegion(latitude: Double, longitude: Double) {
        val routeSearchFilters =
            regionRepository.getRouteSearchFiltersForRegion(latitude, longitude, 120000)

        if (routeSearchFilters != null) {
            _routeSearchFilterForRegion.value = routeSearchFilters.elements
        }
    }

    /**
     * Returns null before the first stored location. Otherwise every call builds and caches a new
     * flow, so callers should keep the returned flow instead of calling again on each
     * recomposition.
     */
    fun loadRouteSearchFilterResultForCurrentRegion(
        routeSearchId: String
    ): Flow<PagingData<ExtendedRouteResponseDTO>>? {
        return savedLocation.value?.let { location ->
            regionRepository
                .getRouteSearchFilterResultForRegionAsFlow(
                    location.latitude,
                    location.longitude,
                    120000,
                    routeSearchId
                )
                .removeDuplicates { it.id }
                .cachedIn(viewModelScope)
        }
    }

    /**
     * Duplicates are removed by the nested `profile.id`, and the display-name filter runs on each
     * `PagingData` before caching. For example, a page with names "Ana", "" and null keeps only
     * "Ana".
     */
    private fun loadProfilesForRegion(latitude: Double, longitude: Double) {
        // collect profiles of the region
        val profilesFlow = regionRepository
            .getProfilesForRegionAsFlow(latitude, longitude, 120000)
            .removeDuplicates { it.profile.id }

        // keep only profiles with a display name
        _profilesForRegionFlow.value = profilesFlow.map { pagingData ->
            pagingData.filter { !it.profile.displayName.isNullOrEmpty() }
        }.cachedIn(viewModelScope)
    }
}
