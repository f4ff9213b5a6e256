// Stand-in for the Mapbox Maps SDK v10 location component (com.mapbox.maps.plugin.locationcomponent
// LocationComponentPlugin, LocationPuck2D, the MapView extension location and createDefault2DPuck)
// (not served): keeps whether the device position shows and with which puck.
package com.mapbox.maps.plugin.locationcomponent

import android.content.Context
import com.mapbox.maps.MapView

open class LocationPuck internal constructor()

class LocationPuck2D internal constructor(val withBearing: Boolean) : LocationPuck()

class LocationComponentPlugin internal constructor() {
    var enabled: Boolean = false
    var locationPuck: LocationPuck = LocationPuck2D(withBearing = false)
}

val MapView.location: LocationComponentPlugin get() = locationPlugin

fun LocationComponentPlugin.createDefault2DPuck(context: Context, withBearing: Boolean = false): LocationPuck2D =
    LocationPuck2D(withBearing)
