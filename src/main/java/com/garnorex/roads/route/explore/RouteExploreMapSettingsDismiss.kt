/*
 * Closes the map settings by setting the shared showMapSettings flag to false, which the settings
 * map button sets to true.
 */
package com.garnorex.roads.route.explore

import androidx.compose.runtime.MutableState

@JvmInline
internal value class RouteExploreMapSettingsDismiss(private val showMapSettings: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showMapSettings.value = false
    }
}
