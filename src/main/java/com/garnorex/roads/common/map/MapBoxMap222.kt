/*
 * Copies captured logo settings onto the settings object given to an update block: enabled,
 * position and all four margins.
 */
package com.garnorex.roads.common.map

import com.mapbox.maps.plugin.logo.generated.LogoSettings

internal class MapBoxMap222(
    private val settings: LogoSettings
) : (LogoSettings) -> Unit {
    /**
     * updateSettings is changed in place. Any field not assigned here keeps its current value.
     */
    override fun invoke(updateSettings: LogoSettings) {
        updateSettings.enabled = settings.enabled
        updateSettings.position = settings.position
        updateSettings.marginLeft = settings.marginLeft
        updateSettings.marginTop = settings.marginTop
        updateSettings.marginRight = settings.marginRight
        updateSettings.marginBottom = settings.marginBottom
        updateSettings.enabled = settings.enabled
    }
}
