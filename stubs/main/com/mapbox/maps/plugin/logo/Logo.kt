// Stand-in for the Mapbox Maps SDK v10 logo plugin (com.mapbox.maps.plugin.logo LogoPlugin and the
// MapView extension logo) (not served): keeps its settings.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.logo.generated.LogoSettings

class LogoPlugin internal constructor() {
    var settings: LogoSettings = LogoSettings()
        private set

    fun updateSettings(block: LogoSettings.() -> Unit) {
        settings = settings.copy().apply(block)
    }
}

val MapView.logo: LogoPlugin get() = logoPlugin
