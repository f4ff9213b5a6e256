/*
 * Backs a search screen that mixes Mapbox place search with the app's own route backend, keeps a
 * per-tag search history in ObjectBox, and publishes results and selections through LiveData.
 * Suggestions come from getSuggestions, which merges both sources, sorts them and publishes only
 * the latest request. Choosing a suggestion goes through selectLocation or selectRoute, which
 * first upserts a history entry and then publishes the chosen coordinates or route id. loadHistory
 * reads both history boxes for a tag, drops duplicates, refreshes location labels by reverse
 * geocoding and publishes the result. All work runs in viewModelScope coroutines, and clear only
 * resets the two selection values.
 */
package com.garnorex.roads.location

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
import com.mapbox.search.result.SearchSuggestion
import com.garnorex.roads.ObjectBox
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.mapbox.MapboxRepository
import com.garnorex.roads.backend.route.RouteRepository
import com.garnorex.roads.backend.route.model.response.RouteResponseDTO
import com.garnorex.roads.common.toShortString
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

class LocationSearchViewModel @Inject constructor(
    private val mapboxRepository: MapboxRepository,
    private val routeRepository: RouteRepository
) : ViewModel() {

    /**
     * Null means no search has been published yet, while an empty list means the latest search
     * found nothing.
     */
    private val _suggestions = MutableLiveData<List<SearchSuggestionContainer>?>(null)
    val suggestions: LiveData<List<SearchSuggestionContainer>?> = _suggestions

    /**
     * Incremented once per getSuggestions call, so when calls 1 and 2 overlap and call 1 finishes
     * last, its results are dropped because 1 no longer matches 2.
     */
    private var latestSuggestionRequest = 0

    private val _history = MutableLiveData<List<SearchHistoryItemContainer>?>(null)
    val history: LiveData<List<SearchHistoryItemContainer>?> = _history

    private val _selectedLocation = MutableLiveData<Location?>(null)
    val selectedLocation: LiveData<Location?> = _selectedLocation

    private val _selectedRouteId = MutableLiveData<String?>(null)
    val selectedRouteId: LiveData<String?> = _selectedRouteId

    fun getSuggestions(
        query: String,
        languageCode: String,
        tag: SearchHistoryItemTag,
        currentLocation: Location? = null,
        includeRoutes: Boolean = false
    ) {
        val requestId = ++latestSuggestionRequest
        viewModelScope.launch {
            val searchSuggestions = mutableListOf<SearchSuggestionContainer>()

            // At most five Mapbox results, and the allowed place kinds depend on the tag through
            // getQueryTypes.
            val options: SearchOptions = SearchOptions.Builder()
                .types(getQueryTypes(tag))
                .fuzzyMatch(false)
                .languages(IsoLanguageCode(languageCode))
                .limit(5)
                .build()
            val results = mapboxRepository.search(query, options)
            // A null response only means no location suggestions, and the route lookup below still
            // runs.
            if (results != null) searchSuggestions.addAll(
                results.map { LocationSearchSuggestionContainer(it) }
            )

            if (includeRoutes) {
                // Up to five routes ordered by distance from currentLocation; when that is null,
                // latLng is passed as null.
                val routeResults = routeRepository.getRoutes(
                    size = 5,
                    page = 0,
                    includePolyline = false,
                    onlyBookmarked = false,
                    search = query,
                    latLng = currentLocation?.toShortString(),
                    sorting = SortOption.Route.DISTANCE,
                    sortDirection = SortDirection.ASC
                )
                routeResults?.elements
                    ?.map { RouteSearchSuggestionContainer(it) }
                    ?.let { searchSuggestions.addAll(it) }
            }

            // Both kinds are sorted together alphabetically, by full address for locations and by
            // name for routes, and each cast relies on type matching its container class.
            if (searchSuggestions.size > 1) {
                searchSuggestions.sortBy {
                    when (it.type) {
                        SearchType.LOCATION -> (it as LocationSearchSuggestionContainer).content.fullAddress
                        SearchType.ROUTE -> (it as RouteSearchSuggestionContainer).content.name
                    }
                }
            }

            // Publishes only if no newer getSuggestions call started while this one was suspended.
            if (requestId == latestSuggestionRequest) _suggestions.value = searchSuggestions
        }
    }

    fun loadHistory(languageCode: String, tag: SearchHistoryItemTag) {
        viewModelScope.launch {
            val locationSearchHistoryBox = ObjectBox.store.boxFor<LocationSearchHistoryItem>()
            val routeSearchHistoryBox = ObjectBox.store.boxFor<RouteSearchHistoryItem>()

            val historyItems = mutableListOf<SearchHistoryItemContainer>()
            // Only entries with this tag are read, and use closes the query after find.
            val locationHistoryItems = locationSearchHistoryBox.query(LocationSearchHistoryItem_.tag.equal(tag.value)).build().use { it.find() }
            historyItems.addAll(locationHistoryItems.map { LocationSearchHistoryItemContainer(it) })
            val routeHistoryItems = routeSearchHistoryBox.query(RouteSearchHistoryItem_.tag.equal(tag.value)).build().use { it.find() }
            historyItems.addAll(routeHistoryItems.map { RouteSearchHistoryItemContainer(it) })
            // Newest first, so the filter below keeps the most recent entry for each key.
            if (historyItems.size > 1) {
                historyItems.sortByDescending { item ->
                    when (item.type) {
                        SearchType.LOCATION -> (item as LocationSearchHistoryItemContainer).source.created
                        SearchType.ROUTE -> (item as RouteSearchHistoryItemContainer).source.created
                    }
                }
            }

            // Set.add returns false for a key already seen, which makes the filter drop it; two
            // entries at the same longitude and latitude leave only the newer one.
            val requestCache = mutableSetOf<String>()
            val historyItemCache = mutableMapOf<String, SearchHistoryItemContainer>()
            // As a flow, the map step can call the suspending reverse geocoder for one item at a
            // time, in order.
            historyItems.asFlow()
                // keep only the first (newest) entry per position or route
                .filter {
                    when (it.type) {
                        SearchType.LOCATION -> {
                            val item = (it as LocationSearchHistoryItemContainer).source
                            "${item.longitude},${item.latitude}"
                        }
                        SearchType.ROUTE -> (it as RouteSearchHistoryItemContainer).source.routeId
                    }.let { cache -> requestCache.add(cache) }
                }
                .map {
                    when (it.type) {
                        SearchType.LOCATION -> {
                            val container = (it as LocationSearchHistoryItemContainer)
                            val item = container.source
                            // Re-resolves the stored coordinates in the requested language with
                            // one result and the tag's place kinds; on a null or empty response
                            // the container's content is left as it was.
                            val options: ReverseGeoOptions = ReverseGeoOptions(
                                center = Point.fromLngLat(item.longitude, item.latitude),
                                languages = listOf(IsoLanguageCode(languageCode)),
                                limit = 1,
                                types = getQueryTypes(tag)
                            )
                            val results = mapboxRepository.search(options)
                            if (!results.isNullOrEmpty())
                                container.content = results[0]
                        }
                        else -> {}
                    }
                    it
                }
                .collect {
                    // Keys by the Mapbox id from reverse geocoding, or the stored id when there is
                    // none, so different coordinates that resolve to the same place collapse into
                    // one. A later match replaces the value but keeps the key's first position in
                    // the map.
                    when (it.type) {
                        SearchType.LOCATION -> {
                            val container = (it as LocationSearchHistoryItemContainer)
                            container.content?.id ?: container.source.mapboxId
                        }
                        SearchType.ROUTE -> (it as RouteSearchHistoryItemContainer).source.routeId
                    }.let { id -> historyItemCache[id] = it }
                }

            // Values come out in insertion order, which is newest first.
            _history.value = historyItemCache.values.toList()
        }
    }

    /**
     * Removes both location and route entries, but only those with this tag, then resets history
     * to the not-loaded state.
     */
    fun deleteHistory(tag: SearchHistoryItemTag) {
        viewModelScope.launch {
            val locationSearchHistoryBox = ObjectBox.store.boxFor<LocationSearchHistoryItem>()
            val locationSearchHistoryItems = locationSearchHistoryBox.query(LocationSearchHistoryItem_.tag.equal(tag.value)).build().use { it.find() }
            locationSearchHistoryBox.remove(locationSearchHistoryItems)

            val routeSearchHistoryBox = ObjectBox.store.boxFor<RouteSearchHistoryItem>()
            val routeSearchHistoryItems = routeSearchHistoryBox.query(RouteSearchHistoryItem_.tag.equal(tag.value)).build().use { it.find() }
            routeSearchHistoryBox.remove(routeSearchHistoryItems)

            _history.value = null
        }
    }

    /**
     * Resolves a suggestion into a full result to get its coordinates and id; if the resolved list
     * is null or empty, nothing is saved or published.
     */
    fun selectLocation(
        searchSuggestion: SearchSuggestion,
        tag: SearchHistoryItemTag
    ) {
        viewModelScope.launch {
            val results = mapboxRepository.select(searchSuggestion)
            if (!results.isNullOrEmpty()) {
                val result = results[0]
                // Hands off to the coordinate overload, which launches its own coroutine.
                selectLocation(
                    latitude = result.coordinate.latitude(),
                    longitude = result.coordinate.longitude(),
                    tag = tag,
                    mapBoxId = result.id
                )
            }
        }
    }

    fun selectLocation(
        latitude: Double,
        longitude: Double,
        tag: SearchHistoryItemTag,
        mapBoxId: String? = null
    ) {
        viewModelScope.launch {
            // History is written only when a Mapbox id is known, and it is written before the
            // location is published.
            if (mapBoxId != null) saveLocationHistory(mapBoxId, latitude, longitude, tag)
            setLocation(latitude, longitude)
        }
    }

    fun selectRoute(route: RouteResponseDTO, tag: SearchHistoryItemTag) {
        selectRoute(route.id, route.name, tag)
    }

    /**
     * The history entry is stored before the route id is published.
     */
    fun selectRoute(routeId: String, name: String, tag: SearchHistoryItemTag) {
        viewModelScope.launch {
            saveRouteHistory(routeId, name, tag)
            _selectedRouteId.value = routeId
        }
    }

    internal fun saveLocationHistory(
        mapboxId: String,
        latitude: Double,
        longitude: Double,
        tag: SearchHistoryItemTag
    ) {
        val localBox = ObjectBox.store.boxFor<LocationSearchHistoryItem>()
        // Upserts by Mapbox id whatever the tag, so picking a saved place again updates its
        // created time, makes it the newest entry, and moves it to the current tag.
        val historyItem = localBox.query(LocationSearchHistoryItem_.mapboxId.equal(mapboxId))
            .build().use { it.findFirst() } ?: LocationSearchHistoryItem()
        historyItem.apply {
            this.mapboxId = mapboxId
            this.latitude = latitude
            this.longitude = longitude
            created = System.currentTimeMillis()
            this.tag = tag
        }
        localBox.put(historyItem)
    }

    private fun saveRouteHistory(
        routeId: String,
        name: String,
        tag: SearchHistoryItemTag
    ) {
        val localBox = ObjectBox.store.boxFor<RouteSearchHistoryItem>()
        // Same upsert pattern keyed by route id, and the stored name is replaced with the one
        // passed in.
        val historyItem = localBox.query(RouteSearchHistoryItem_.routeId.equal(routeId))
            .build().use { it.findFirst() } ?: RouteSearchHistoryItem()
        historyItem.apply {
            this.routeId = routeId
            this.name = name
            created = System.currentTimeMillis()
            this.tag = tag
        }
        localBox.put(historyItem)
    }

    internal fun setLocation(latitude: Double, longitude: Double) {
        _selectedLocation.value = Location.Builder()
            .latitude(latitude)
            .longitude(longitude)
            .build()
    }

    /**
     * The route editor tag allows addresses as well as places, while every other tag allows places
     * only; forward search and reverse geocoding both use this.
     */
    internal fun getQueryTypes(tag: SearchHistoryItemTag): List<QueryType> {
        return if (tag == SearchHistoryItemTag.ROUTE_EDITOR)
            listOf(QueryType.ADDRESS, QueryType.PLACE)
        else return listOf(QueryType.PLACE)
    }

    /**
     * Only the selections are reset; suggestions and history keep their current values.
     */
    fun clear() {
        _selectedLocation.value = null
        _selectedRouteId.value = null
    }
}
