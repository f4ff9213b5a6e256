/*
 * Drives a route generation screen. Each load method sends a request to RouteProposalRepository
 * inside viewModelScope and publishes the returned proposal id and route through LiveData. It sets
 * loadingState to LOADING before the call and to LOADED after it. The request that started a load
 * is kept in private fields, so refresh can send it again without the caller rebuilding it.
 * Failures appear in error as a string resource id, and clear drops the stored requests so that a
 * later refresh sends nothing.
 */
package com.garnorex.roads.route.generation.screen

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.R
import com.garnorex.roads.backend.recommendation.model.response.CreateRouteProposalActionType
import com.garnorex.roads.backend.recommendation.model.response.RouteProposalPresetRecommendationDTO
import com.garnorex.roads.backend.route.RouteProposalRepository
import com.garnorex.roads.backend.route.model.request.RoundtripIsolinesRequestDTO
import com.garnorex.roads.backend.route.model.request.RoundtripPreferencesRequestDTO
import com.garnorex.roads.backend.route.model.request.RoundtripProposalRequestDTO
import com.garnorex.roads.backend.route.model.request.RouteElevationPreferencesRequestDTO
import com.garnorex.roads.backend.route.model.request.TripProposalRequestDTO
import com.garnorex.roads.backend.route.model.request.WaypointDTO
import com.garnorex.roads.backend.routing.model.response.ProposedRouteDTO
import com.garnorex.roads.route.generation.screen.RouteGenerationLoadingState.LOADED
import com.garnorex.roads.route.generation.screen.RouteGenerationLoadingState.LOADING
import javax.inject.Inject
import kotlinx.coroutines.launch

class RouteGenerationViewModel @Inject constructor(
    val routeProposalRepository: RouteProposalRepository
) : ViewModel() {

    /**
     * These hold the last recommendation and the location passed with it, and refresh replays
     * them. refresh checks them before the roundtrip and trip requests below.
     */
    private var _recommendation: RouteProposalPresetRecommendationDTO? = null
    private var _latLng: String? = null

    private var _roundTripRequest: RoundtripProposalRequestDTO? = null
    private var _tripRequest: TripProposalRequestDTO? = null

    private val _proposedRoute = MutableLiveData<ProposedRouteDTO?>(null)
    val proposedRoute: LiveData<ProposedRouteDTO?> = _proposedRoute

    private val _proposalId = MutableLiveData<String?>(null)
    val proposalId: LiveData<String?> = _proposalId

    /**
     * Starts at LOADING so the screen shows progress even before the first load begins.
     */
    private val _loadingState = MutableLiveData(LOADING)
    val loadingState: LiveData<RouteGenerationLoadingState> = _loadingState

    /**
     * Holds a string resource id, not message text. Nothing in this class sets it back to null, so
     * it stays set across later successful loads.
     */
    private val _error = MutableLiveData<Int?>(null)
    val error: LiveData<Int?> = _error

    fun loadRouteForRecommendation(
        recommendation: RouteProposalPresetRecommendationDTO,
        latLng: String? = null
    ) {
        _recommendation = recommendation
        _latLng = latLng
        val payload = recommendation.action.payload
        // A null payload ends the call before any coroutine starts, so loadingState keeps whatever
        // value it had.
        if (payload == null) {
            _error.value = R.string.MyRoads_Error_Subtitle
            L.e {
                "Can't load recommendation route. No payload."
            }
            return
        }
        viewModelScope.launch {
            _loadingState.value = LOADING
            // The action type alone decides which request class the payload is cast to.
            when (recommendation.action.type) {
                CreateRouteProposalActionType.ROUND_TRIP -> {
                    val roundTripRoute =
                        payload as RoundtripProposalRequestDTO
                    // The payload's own location takes priority. The caller's latLng only fills it
                    // when it is empty, and the value is written into the recommendation's payload
                    // object, so a later refresh sees the filled value.
                    if (roundTripRoute.latLng.isNullOrEmpty()) {
                        roundTripRoute.latLng = latLng
                    }
                    val generatedRoundtrip =
                        routeProposalRepository.getRoundtrip(roundTripRoute)
                    // Unlike the parameter-based loaders, a null result here sets no error; it
                    // only publishes a null id and a null route.
                    _proposalId.value = generatedRoundtrip?.id
                    _proposedRoute.value = generatedRoundtrip?.proposedRoute
                }

                CreateRouteProposalActionType.TRIP -> {
                    val tripRoute = payload as TripProposalRequestDTO
                    val generatedRoute = routeProposalRepository.getTrip(tripRoute)
                    _proposalId.value = generatedRoute?.id
                    _proposedRoute.value = generatedRoute?.proposedRoute
                }
            }
            _loadingState.value = LOADED
        }
    }

    fun loadRouteForRoundTripParameters(
        latLng: String,
        durationInSeconds: Int,
        bearingInDeg: Float?
    ) {
        // Builds a request with isolines disabled and an optional bearing. It is stored before
        // sending so that refresh can resend this same request.
        _roundTripRequest = RoundtripProposalRequestDTO(
            latLng = latLng,
            roundtripPreferences = RoundtripPreferencesRequestDTO(
                bearingInDeg = bearingInDeg,
                durationInSeconds = durationInSeconds
            ),
            isolinePreferences = RoundtripIsolinesRequestDTO(enabled = false)
        ).also {
            it.elevationPreferences =
                RouteElevationPreferencesRequestDTO(
                    true,
                    50
                )
        }
        // Kotlin resolves this to the private overload because the argument is a request DTO, not
        // the separate parameters.
        loadRouteForRoundTripParameters(_roundTripRequest!!)
    }

    fun loadRouteForWayPoints(
        wayPoints: List<WaypointDTO>
    ) {
        _tripRequest = TripProposalRequestDTO(
            waypoints = wayPoints
        ).also {
            it.elevationPreferences =
                RouteElevationPreferencesRequestDTO(
                    true,
                    50
                )
        }
        // Resolves to the private overload taking TripProposalRequestDTO; the stored _tripRequest
        // is what refresh resends.
        loadRouteForWayPoints(_tripRequest!!)
    }

    private fun loadRouteForRoundTripParameters(roundTripRequest: RoundtripProposalRequestDTO) {
        viewModelScope.launch {
            _loadingState.value = LOADING
            val generatedRoundtrip = routeProposalRepository
                .getRoundtrip(roundTripRequest)
            // A null result from the repository becomes the generic route error, but loadingState
            // still moves to LOADED.
            if (generatedRoundtrip != null) {
                _proposalId.value = generatedRoundtrip.id
                _proposedRoute.value = generatedRoundtrip.proposedRoute
            } else {
                _error.value = R.string.MyRoads_Error_Subtitle
            }
            _loadingState.value = LOADED
        }
    }

    private fun loadRouteForWayPoints(tripRequest: TripProposalRequestDTO) {
        viewModelScope.launch {
            _loadingState.value = LOADING
            val result = routeProposalRepository
                .getTrip(tripRequest)
            if (result != null) {
                _proposalId.value = result.id
                _proposedRoute.value = result.proposedRoute
            } else {
                _error.value = R.string.MyRoads_Error_Subtitle
            }
            _loadingState.value = LOADED
        }
    }

    fun loadRouteForGpx(context: Context, uri: Uri? = null) {
        viewModelScope.launch {
            // A null uri returns before LOADING is set, so nothing changes. A GPX import is never
            // stored, so refresh does not repeat it.
            uri ?: return@launch
            _loadingState.value = LOADING
            val result = routeProposalRepository
                .importGpx(context, uri)
            if (result != null) {
                _proposalId.value = result.id
                _proposedRoute.value = result.proposedRoute
                _loadingState.value = LOADED
            } else {
                // GPX failures use their own message resource instead of the generic route error.
                _error.value = R.string.RouterEditor_GpxImport_Error_Mapbox_Subtitle
                _loadingState.value = LOADED
            }
        }
    }

    fun refresh() {
        // Only the first non-null stored request is replayed, in the order recommendation,
        // roundtrip, trip. If none is stored, refresh does nothing.
        when {
            _recommendation != null -> {
                loadRouteForRecommendation(_recommendation!!, _latLng)
            }

            _roundTripRequest != null -> {
                loadRouteForRoundTripParameters(_roundTripRequest!!)
            }

            _tripRequest != null -> {
                loadRouteForWayPoints(_tripRequest!!)
            }
        }
    }

    fun clear() {
        // _latLng is left unchanged here; it is only read together with _recommendation, which is
        // cleared.
        _recommendation = null
        _roundTripRequest = null
        _tripRequest = null
    }
}
