// Stand-in for the Mapbox Maps SDK v10 com.mapbox.maps.plugin.logo.generated.LogoSettings (not
// served): where and whether the map's logo shows.
package com.mapbox.maps.plugin.logo.generated

import android.view.Gravity

data class LogoSettings(
    var enabled: Boolean = true,
    var position: Int = Gravity.BOTTOM or Gravity.START,
    var marginLeft: Float = 4f,
    var marginTop: Float = 4f,
    var marginRight: Float = 4f,
    var marginBottom: Float = 4f,
)
