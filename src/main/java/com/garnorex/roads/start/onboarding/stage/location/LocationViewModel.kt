/*
 * Drives the onboarding location stage through MapboxRepository. Typed queries become debounced
 * place suggestions, and a chosen suggestion or a coordinate pair resolves to an address and a
 * center location. Suggestion searches set uiState.isLoading while they run. Coordinate updates
 * set exactLocation at once, before a reverse lookup fills address and centerLocation. All results
 * reach LiveData from viewModelScope coroutines.
 */
package com.garnorex.roads.start.onboarding.stage.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.search.QueryType
import com.mapbox.search.ReverseGeoOptions
import com.mapbox.search.SearchOptions
import com.mapbox.search.common.IsoLanguageCode
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion
import com.garnorex.roads.backend.mapbox.MapboxRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LocationViewModel @Inject constructor(
    private val mapboxRepository: MapboxRepository
): ViewModel() {

    /**
     * Holds the pending suggestion job so each new query cancels the one before it. With the 300
     * ms delay, only the last query typed within that window reaches the search.
     */
    private var suggestionsLauncher: Job? = null

    private val _suggestions = MutableLiveData<List<SearchSuggestion>?>(null)
    val suggestions: LiveData<List<SearchSuggestion>?> = _suggestions

    private val _centerLocation = MutableLiveData<Location?>(null)
    val centerLocation: LiveData<Location?> = _centerLocation

    private val _exactLocation = MutableLiveData<Location?>(null)
    val exactLocation: LiveData<Location?> = _exactLocation

    private val _address = MutableLiveData<String?>(null)
    val address: LiveData<String?> = _address

    private val _uiState = MutableStateFlow(LocationStageUIState())
    val uiState: StateFlow<LocationStageUIState> = _uiState.asStateFlow()

    fun getSuggestions(
        query: String,
        languageCode: String
    ) {
        suggestionsLauncher?.cancel()
        suggestionsLauncher = viewModelScope.launch {
            // Debounce input before querying
            delay(300)

            val options = SearchOptions.Builder()
                .types(QueryType.PLACE)
                .fuzzyMatch(false)
                .languages(IsoLanguageCode(languageCode))
                .limit(5)
                .build()

            // The loading flag goes up only after the debounce, so keystrokes that get cancelled
            // never toggle it.
            _uiState.update { it.copy(isLoading = true) }
            mapboxRepository.search(
                query,
                options
            )?.reversed()?.also {
                _suggestions.value = it
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun updateLocation(suggestion: SearchSuggestion) {
        viewModelScope.launch {
            // The selected result goes straight to the private overload, with no staleness check
            // as in the coordinate path.
            updateLocation(mapboxRepository.select(suggestion))
        }
    }

    fun updateLocation(
        latitude: Double,
        longitude: Double,
        languageCode: String
    ) {
        viewModelScope.launch {
            val exactLocation = Location.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build()
            // This is set before the lookup so the identity check below can tell whether a newer
            // call replaced it.
            _exactLocation.value = exactLocation

            val options = ReverseGeoOptions(
                center = Point.fromLngLat(longitude, latitude),
                languages = listOf(IsoLanguageCode(languageCode)),
                limit = 1,
                types = listOf(QueryType.PLACE)
            )

            // A lookup that ends after a newer location was set is dropped.
            val searchResult = mapboxRepository.search(options)
            // The check is by reference, so two calls with identical coordinates still drop the
            // earlier lookup, because each call builds its own Location.
            if (_exactLocation.value === exactLocation) updateLocation(searchResult)
        }
    }

    /**
     * Only the first result is used. A null or empty list leaves address and center as they were.
     */
    private fun updateLocation(searchResult: List<SearchResult>?) {
        if (!searchResult.isNullOrEmpty()) {
            searchResult[0].also { result ->
                _address.value = result.fullAddress
                // The center comes from the geocoded result, so it can differ from exactLocation.
                _centerLocation.value = Location.Builder()
                    .latitude(result.coordinate.latitude())
                    .longitude(result.coordinate.longitude())
                    .build()
            }
        }
    }

    /**
     * exactLocation is left unchanged here.
     */
    fun clearLocation() {
        _centerLocation.value = null
        _address.value = null
    }
}
