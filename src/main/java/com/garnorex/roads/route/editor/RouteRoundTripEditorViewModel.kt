/*
 * Holds the chosen point and a readable label for it, both exposed read-only as LiveData. Each
 * updateLocation call stores the point and starts a reverse-geocode lookup in viewModelScope,
 * which later sets the label.
 */
package com.garnorex.roads.route.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.search.ReverseGeoOptions
import com.garnorex.roads.backend.mapbox.MapboxRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class RouteRoundTripEditorViewModel @Inject constructor(
    val mapboxRepository: MapboxRepository
) : ViewModel() {
    private val _locationLabel = MutableLiveData<String?>(null)
    val locationLabel: LiveData<String?> = _locationLabel
    private val _location = MutableLiveData<Point?>(null)
    val location: LiveData<Point?> = _location

    fun updateLocation(location: Point) {
        _location.value = location
        updateLocationName(location)
    }

    /**
     * fromLngLat takes longitude first, so the argument order matters.
     */
    fun updateLocation(location: Location) {
        updateLocation(Point.fromLngLat(location.longitude, location.latitude))
    }

    private fun updateLocationName(location: Point) {
        viewModelScope.launch {
            // The === check drops a result when a newer updateLocation call has replaced the
            // point. A null or empty result also leaves the old label unchanged.
            mapboxRepository.search(options = ReverseGeoOptions(center = location, limit = 1))?.takeIf { it.isNotEmpty() && _location.value === location }
                ?.let { results ->
                    val result = results[0]
                    _locationLabel.value = buildString {
                        // When fullAddress is missing or empty, the label is joined from place,
                        // region and country. Place and region without a country leave a trailing
                        // ", ", and no parts at all give an empty label.
                        if (result.fullAddress?.isNotEmpty() == true) {
                            append(result.fullAddress)
                        } else {
                            result.address?.let { address ->
                                address.place?.let { append("$it, ") }
                                address.region?.let { append("$it, ") }
                                address.country?.let { append(it) }
                            }
                        }
                    }
                }
        }
    }
}
