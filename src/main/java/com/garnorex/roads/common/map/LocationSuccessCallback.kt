/*
 * Handles the result of a location lookup. When there is a location and a map view, it turns on
 * the map's location component. It then passes the map, the scope, the location as a point and the
 * stored edge insets to centerPoint, with LOCATION_POINT as the target. A null location goes to
 * LocationUtil.handleNoLocation instead.
 */
package com.garnorex.roads.common.map

import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.locationcomponent.location
import com.garnorex.roads.common.util.LocationUtil
import kotlinx.coroutines.CoroutineScope

class LocationSuccessCallback(
    private val context: Context,
    private val mapViewState: MutableState<MapView?>,
    private val centerPoint: (MapboxMap, CoroutineScope, Point, EdgeInsets, CenterTarget) -> Unit,
    private val scope: CoroutineScope,
    private val edgeInsets: EdgeInsets
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location != null) {
            // If the map view is not set yet, a received location is dropped and nothing happens.
            mapViewState.value?.let {
                it.location.enabled = true
                val point = Point.fromLngLat(
                    location.longitude,
                    location.latitude
                )
                centerPoint(
                    it.getMapboxMap(),
                    scope,
                    point,
                    edgeInsets,
                    CenterTarget.LOCATION_POINT
                )
            }
        } else {
            LocationUtil.handleNoLocation(context)
        }
    }
}
