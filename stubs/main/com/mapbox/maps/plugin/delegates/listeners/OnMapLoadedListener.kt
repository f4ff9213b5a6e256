// Stand-in for the Mapbox Maps SDK v10 com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
// (not served): called once a style has loaded on the map.
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData

fun interface OnMapLoadedListener {
    fun onMapLoaded(eventData: MapLoadedEventData)
}
