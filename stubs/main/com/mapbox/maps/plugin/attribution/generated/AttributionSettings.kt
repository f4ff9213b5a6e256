// Stand-in for the Mapbox Maps SDK v10 com.mapbox.maps.plugin.attribution.generated.AttributionSettings
// (not served): where and whether the map's attribution button shows.
package com.mapbox.maps.plugin.attribution.generated

import android.graphics.Color
import android.view.Gravity

data class AttributionSettings(
    var enabled: Boolean = true,
    var iconColor: Int = Color.GRAY,
    var position: Int = Gravity.BOTTOM or Gravity.START,
    var marginLeft: Float = 92f,
    var marginTop: Float = 4f,
    var marginRight: Float = 4f,
    var marginBottom: Float = 4f,
    var clickable: Boolean = true,
)
