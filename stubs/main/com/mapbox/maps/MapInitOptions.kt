// Stand-in for the Mapbox Maps SDK v10 com.mapbox.maps.MapInitOptions (not served): what a MapView
// starts with (here its first camera).
package com.mapbox.maps

import android.content.Context

class MapInitOptions(
    val context: Context,
    var cameraOptions: CameraOptions? = null,
)
