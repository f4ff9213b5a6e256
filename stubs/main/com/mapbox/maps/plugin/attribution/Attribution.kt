// Stand-in for the Mapbox Maps SDK v10 attribution plugin (com.mapbox.maps.plugin.attribution
// AttributionPlugin and the MapView extension attribution) (not served): keeps its settings.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

class AttributionPlugin internal constructor() {
    var settings: AttributionSettings = AttributionSettings()
        private set

    fun updateSettings(block: AttributionSettings.() -> Unit) {
        settings = settings.copy().apply(block)
    }
}

val MapView.attribution: AttributionPlugin get() = attributionPlugin
