/*
 * Moves the map camera to camOptions after a 100 ms pause. It flies there with an animation only
 * when options.animateCamera is set and isFirstZoom is false; otherwise it jumps at once.
 * isFirstZoom is cleared after either branch, so the first call always jumps and later calls may
 * animate. The animated branch passes the target and the state holders to
 * MapBoxMapCenterForCamListener.
 */
package com.garnorex.roads.common.map

import androidx.compose.runtime.MutableState
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import kotlinx.coroutines.delay

suspend fun centerForCamOptions(options: MapBoxMapOptions, mapboxMap: MapboxMap, camOptions: CameraOptions, centerTarget: CenterTarget, isFirstZoom: MutableState<Boolean>, showDirectionsUI: MutableState<Boolean>, isDirectionsUIVisible: MutableState<Boolean>, centeredPoint: MutableState<CenterTarget>, shouldCenter: MutableState<Boolean>) {
    delay(100)

    if (options.animateCamera && !isFirstZoom.value) {
        mapboxMap.flyTo(
            camOptions, MapAnimationOptions.mapAnimationOptions {
                // The flight lasts 1100 ms.
                duration(1100)
                animatorListener(
                    MapBoxMapCenterForCamListener(
                        options,
                        centerTarget,
                        showDirectionsUI,
                        isDirectionsUIVisible,
                        centeredPoint,
                        shouldCenter
                    )
                )
            }
        )
    } else {
        // With no animation, the centered point and flag are set at once; the flyTo branch hands
        // them to MapBoxMapCenterForCamListener instead.
        mapboxMap.setCamera(camOptions)
        centeredPoint.value = centerTarget
        shouldCenter.value = false
    }

    isFirstZoom.value = false
}
