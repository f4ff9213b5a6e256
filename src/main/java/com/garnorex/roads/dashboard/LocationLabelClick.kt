/*
 * Wraps a plain callback as a function object for location-label clicks.
 */
package com.garnorex.roads.dashboard

/**
 * Action callback.
 */
class LocationLabelClick(
    private val onLocationLabelClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onLocationLabelClicked()
    }

}
