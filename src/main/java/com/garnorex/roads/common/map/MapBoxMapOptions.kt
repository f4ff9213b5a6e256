/*
 * Holds one map view's settings: which on-map buttons show, whether the camera follows position
 * and animates, which gestures are allowed, and an optional starting camera.
 */
package com.garnorex.roads.common.map

import com.mapbox.maps.CameraOptions

data class MapBoxMapOptions(
    val showSatelliteButton: Boolean,
    val showPositionButton: Boolean,
    val showDirectionsButton: Boolean,
    val trackPosition: Boolean,
    val pitchEnabled: Boolean,
    val scrollEnabled: Boolean,
    val pinchToZoomEnabled: Boolean,
    val rotateEnabled: Boolean,
    val animateCamera: Boolean,
    val doubleTapToZoomInEnabled: Boolean,
    val doubleTouchToZoomOutEnabled: Boolean,
    val cameraOptions: CameraOptions? = null
)
