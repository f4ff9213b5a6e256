/*
 * Copies captured attribution settings onto the settings object given to an update block: enabled,
 * icon color, position and all four margins.
 */
package com.garnorex.roads.common.map

import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

internal class MapBoxMap221(
    private val settings: AttributionSettings
) : (AttributionSettings) -> Unit {
    /**
     * updateSettings is changed in place. Any field not assigned here keeps the value it already
     * had.
     */
    override fun invoke(updateSettings: AttributionSettings) {
        updateSettings.enabled = settings.enabled
        updateSettings.iconColor = settings.iconColor
        updateSettings.position = settings.position
        updateSettings.marginLeft = settings.marginLeft
        updateSettings.marginTop = settings.marginTop
        updateSettings.marginRight = settings.marginRight
        updateSettings.marginBottom = settings.marginBottom
        updateSettings.enabled = settings.enabled
    }
}
