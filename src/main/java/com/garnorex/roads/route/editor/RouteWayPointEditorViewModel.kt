/*
 * Keeps the ordered route way points as LiveData and turns their positions into addresses by
 * reverse geocoding. Each edit publishes a new list. In-place edits to a WayPoint (position,
 * pass-by) go through refreshList so that observers still receive a fresh list. Addresses from
 * MapboxRepository.search are memoised per point and language.
 */
package com.garnorex.roads.route.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mapbox.geojson.Point
import com.mapbox.search.QueryType
import com.mapbox.search.ReverseGeoOptions
import com.mapbox.search.common.IsoLanguageCode
import com.garnorex.roads.backend.mapbox.MapboxRepository
import com.garnorex.roads.common.map.WayPoint
import com.garnorex.roads.common.toShortString
import javax.inject.Inject
import kotlinx.coroutines.launch

class RouteWayPointEditorViewModel @Inject constructor(
    val mapboxRepository: MapboxRepository
) : ViewModel() {
    /**
     * Maps "shortPoint|language" keys to formatted addresses; only searches that return results
     * are stored, so a miss is searched again on the next call.
     */
    private val addressCache = mutableMapOf<String, String>()

    private val _wayPoints = MutableLiveData(emptyList<WayPoint>())
    val wayPoints: LiveData<List<WayPoint>> = _wayPoints
    val wayPointCount: Int
        get() = _wayPoints.value?.size ?: 0

    fun addWayPoint(
        wayPoint: WayPoint?,
        append: Boolean = false
    ) {
        addWayPoints(wayPoint?.let { listOf(it) }, append)
    }

    fun addWayPoints(
        wayPoints: List<WayPoint>?,
        append: Boolean = false
    ) {
        // The rebuild runs in a viewModelScope coroutine and reads the current list inside it, not
        // at call time.
        viewModelScope.launch {
            val oldWayPoints = _wayPoints.value
            // Observers receive an empty list just before the rebuilt one; deleteWayPoint does the
            // same.
            _wayPoints.value = emptyList()
            _wayPoints.value = buildList {
                if (oldWayPoints != null) {
                    // Unless appending, new way points go before the current destination
                    if (oldWayPoints.size > 1 && !append) {
                        // Example: old [A, B, C] with new [X] and append false gives [A, B, X, C];
                        // with a single old point or append true, [A] plus [X] gives [A, X].
                        addAll(oldWayPoints.subList(0, oldWayPoints.size - 1))
                        if (wayPoints != null) {
                            addAll(wayPoints)
                        }
                        add(oldWayPoints.last())
                    } else {
                        addAll(oldWayPoints)
                        if (wayPoints != null) {
                            addAll(wayPoints)
                        }
                    }
                }
            }
        }
    }

    /**
     * The index must lie in 0 until size; any other index, or any index on an empty list, makes
     * subList throw. Example: [A, B, C] with index 1 gives [A, C].
     */
    fun deleteWayPoint(index: Int) {
        if (_wayPoints.value == null) return
        val oldWayPoints = _wayPoints.value
        _wayPoints.value = emptyList()
        _wayPoints.value = buildList {
            if (oldWayPoints != null) {
                if (index == 0) {
                    addAll(oldWayPoints.subList(1, oldWayPoints.size))
                } else if (index == oldWayPoints.size - 1) {
                    addAll(oldWayPoints.subList(0, oldWayPoints.size - 1))
                } else {
                    addAll(oldWayPoints.subList(0, index))
                    addAll(oldWayPoints.subList(index + 1, oldWayPoints.size))
                }
            }
        }
    }

    /**
     * Changes the WayPoint object itself, so refreshList is needed to republish; an invalid index
     * throws.
     */
    fun updateWayPointPosition(index: Int, point: Point) {
        _wayPoints.value?.let { wayPoints ->
            wayPoints[index].point = point
        }
        refreshList()
    }

    /**
     * Only toIndex is checked, against the size before removal; removal happens first, so moving 0
     * to 2 in [A, B, C] gives [B, C, A].
     */
    fun updateWayPointIndex(fromIndex: Int, toIndex: Int) {
        _wayPoints.value?.let { wayPoints ->
            if (toIndex < wayPoints.size) {
                _wayPoints.value = wayPoints.toMutableList().apply {
                    val item = removeAt(fromIndex)
                    add(toIndex, item)
                }.toList()
            }
        }
    }

    fun toggleWayPointPassBy(index: Int) {
        _wayPoints.value?.let { wayPoints ->
            if (index > 0 && index < wayPoints.size - 1) {
                val wayPoint = wayPoints[index]
                wayPoint.passBy = !wayPoint.passBy
                refreshList()
            }
        }
    }

    /**
     * Returns null for a null way point, or when the search returns nothing and the key is not
     * cached.
     */
    suspend fun getAddressForWayPoint(languageCode: String, wayPoint: WayPoint?): String? {
        if (wayPoint == null) return null
        val cacheKey = "${wayPoint.point.toShortString()}|$languageCode"
        if (addressCache.containsKey(cacheKey)) return addressCache[cacheKey]

        val options = ReverseGeoOptions(
            center = Point.fromLngLat(wayPoint.point.longitude(), wayPoint.point.latitude()),
            languages = listOf(IsoLanguageCode(languageCode)),
            limit = 1,
            types = listOf(QueryType.ADDRESS, QueryType.PLACE)
        )

        val result = mapboxRepository.search(options)
        if (!result.isNullOrEmpty()) {
            val data = result[0]
            val sb = StringBuilder()
            if (data.fullAddress?.isNotEmpty() == true) {
                sb.append(data.fullAddress)
            } else {
                if (data.address?.place != null) {
                    sb.append("${data.address?.place}, ")
                }
                if (data.address?.region != null) {
                    sb.append("${data.address?.region}, ")
                }
                if (data.address?.country != null) {
                    sb.append("${data.address?.country}")
                }
            }
            addressCache[cacheKey] = sb.toString()
        }
        return addressCache[cacheKey]
    }

    /**
     * Adds nothing and republishes a copy of the current list after in-place WayPoint edits.
     */
    private fun refreshList() = addWayPoint(null)
}
