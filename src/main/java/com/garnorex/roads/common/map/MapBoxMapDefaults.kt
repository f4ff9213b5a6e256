/*
 * Provides a preset MapBoxMapOptions value with its buttons, position tracking, gestures and
 * camera animation turned off.
 */
package com.garnorex.roads.common.map

/**
 * A single shared object, so every caller reads the same options instance.
 */
object MapBoxMapDefaults {
    /**
     * Every button and gesture is off, giving a static, non-interactive map.
     */
    val options =
        MapBoxMapOptions(
            showSatelliteButton = false,
            showPositionButton = false,
            showDirectionsButton = false,
            trackPosition = false,
            pitchEnabled = false,
            scrollEnabled = false,
            pinchToZoomEnabled = false,
            rotateEnabled = false,
            animateCamera = false,
            doubleTapToZoomInEnabled = false,
            doubleTouchToZoomOutEnabled = false,
        )
}
