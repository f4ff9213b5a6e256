/*
 * Holds the state behind the route explore screen: the current location, a readable label for it
 * and the map style. load fetches the user, reads that profile's map style from shared preferences
 * and picks a start location: the last known device location, otherwise the profile region's
 * coordinate, otherwise DEFAULT_LOCATION. Each location change runs a Mapbox reverse geocoding
 * lookup to fill the label. updateMapStyle only has an effect after load has set the user.
 */
package com.garnorex.roads.route.explore

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.search.ReverseGeoOptions
import com.garnorex.roads.DEFAULT_LOCATION
import com.garnorex.roads.backend.account.AccountRepository
import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.mapbox.MapboxRepository
import com.garnorex.roads.backend.route.RouteRepository
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.common.removeDuplicates
import com.garnorex.roads.common.util.LocationUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * ViewModel for [RouteExploreScreen].
 */
class RouteExploreViewModel @Inject constructor(
        val accountRepository: AccountRepository,
        val routeRepository: RouteRepository,
        val mapboxRepository: MapboxRepository
) : ViewModel() {
    /**
     * Set in load; while null, updateMapStyle stores
     * nothing.
     */
    private var _user: AccountDTO? = null

    /**
     * Null until load or updateLocation sets it, and again after clearLocation.
     */
    private val _location = MutableLiveData<Location?>(null)
    val location: LiveData<Location?> = _location

    private val _locationLabel = MutableLiveData<String?>(null)
    val locationLabel: LiveData<String?> = _locationLabel

    /**
     * Stays AUTOMATIC until a profile id is found and its stored preference is read.
     */
    private val _mapStyle = MutableLiveData(MapStyle.AUTOMATIC)
    val mapStyle: LiveData<MapStyle> = _mapStyle

    fun load(context: Context) {
        viewModelScope.launch {
            _user = accountRepository.getUser()
            // The style is read before any location is chosen; without a public profile id it
            // stays at its current value.
            _user?.primaryProfile?.publicProfile?.id?.let { id -> loadMapStylePreferences(context, id) }

            // A last known location wins and returns early.
            LocationUtil.getLastKnownLocation(context)?.let {
                updateLocation(it)
                return@launch
            }

            // without a known location, start at the profile's region or the default location
            val startLocation = _user?.primaryProfile?.region?.coordinate?.let {
                // Only latitude and longitude are carried over from the region coordinate.
                Location.Builder().latitude(it.latitude)
                        .longitude(it.longitude)
                        .build()
            }
                    ?: DEFAULT_LOCATION

            updateLocation(startLocation)
        }
    }

    /**
     * The old label stays in place until the reverse geocoding lookup for this location writes a
     * new one.
     */
    fun updateLocation(location: Location) {
        viewModelScope.launch {
            _location.value = location
            updateLocationName(location)
        }
    }

    /**
     * Point stores longitude and latitude, so each is copied into its matching Location field.
     */
    fun updateLocation(point: Point) {
        viewModelScope.launch {
            val location = Location.Builder().latitude(point.latitude())
                    .longitude(point.longitude())
                    .build()

            updateLocation(location)
        }
    }

    fun updateMapStyle(context: Context, style: MapStyle) {
        _user?.primaryProfile?.publicProfile?.id?.let {
            // The preferences file is named by the profile id, so each profile keeps its own
            // style; apply updates the in-memory values at once, so the reload below already sees
            // the new style.
            context.getSharedPreferences(it, Context.MODE_PRIVATE).edit().putString(PREF_MAP_STYLE, style.value).apply()
            loadMapStylePreferences(context, it)
        }
    }

    // Drops the searched place and starts again from the device's or the profile's location
    fun requestLocation(context: Context) {
        // Observers see null location and label before load picks a new location.
        clearLocation()
        load(context)
    }

    fun clearLocation() {
        _location.value = null
        _locationLabel.value = null
    }

    /**
     * Returns null when there is no location; rows are cached in viewModelScope and then filtered
     * so an id seen before is dropped.
     */
    fun getRoutesAsFlow(location: Location?): Flow<PagingData<ExtendedRouteResponseDTO>>? {
        return location?.let {
            routeRepository.getRoutesForLocation(location)
                    .cachedIn(viewModelScope)
                    .removeDuplicates { it.id }
        }
    }

    private fun loadMapStylePreferences(context: Context, id: String) {
        val storedValue = context.getSharedPreferences(id, Context.MODE_PRIVATE)
                .getString(PREF_MAP_STYLE, MapStyle.AUTOMATIC.value)
        // A stored string matching no entry, such as "sepia", falls back to AUTOMATIC.
        _mapStyle.value = MapStyle.entries
                .firstOrNull { it.value == storedValue }
                ?: MapStyle.AUTOMATIC
    }

    /**
     * Looks up the place using Mapbox Reverse Geocoding and extracts its name
     */
    private fun updateLocationName(location: Location) {
        viewModelScope.launch {
            // Only the first result is requested, and fromLngLat takes longitude first.
            val reverseGeoOptions = ReverseGeoOptions(
                    center = Point.fromLngLat(location.longitude, location.latitude),
                    limit = 1
            )
            // The identity check drops a result if the location changed while the lookup ran; a
            // null or empty result leaves the label as it was.
            mapboxRepository.search(reverseGeoOptions)?.takeIf { _location.value === location }?.let {
                if (it.isNotEmpty()) {
                    _locationLabel.value = buildString {
                        val result = it[0]
                        // A full address wins; otherwise place, region and country are joined, so
                        // "A", "B" and "C" give "A, B, C".
                        if (!result.fullAddress.isNullOrEmpty()) {
                            append(result.fullAddress)
                        } else {
                            result.address?.place?.let {
                                append("${it}, ")
                            }
                            result.address?.region?.let {
                                append("${it}, ")
                            }
                            result.address?.country?.let {
                                append(it)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Key under which each profile's MapStyle value string is stored.
         */
        const val PREF_MAP_STYLE = "mapStyle"
    }
}
