// Stand-in for the Mapbox Maps SDK v10 com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData
// (not served): when the map started and finished loading (milliseconds).
package com.mapbox.maps.extension.observable.eventdata

data class MapLoadedEventData(val begin: Long, val end: Long?)
