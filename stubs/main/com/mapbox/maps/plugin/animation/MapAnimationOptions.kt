// Stand-in for the Mapbox Maps SDK v10 camera animation API (com.mapbox.maps.plugin.animation
// MapAnimationOptions and the MapboxMap extension flyTo) (not served): flyTo moves the camera to
// the target over the given duration and reports start and end to the animator listener.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.ValueAnimator
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

class MapAnimationOptions private constructor(
    val duration: Long?,
    val animatorListener: Animator.AnimatorListener?,
) {
    class Builder {
        private var duration: Long? = null
        private var animatorListener: Animator.AnimatorListener? = null

        fun duration(duration: Long): Builder = apply { this.duration = duration }

        fun animatorListener(animatorListener: Animator.AnimatorListener): Builder =
            apply { this.animatorListener = animatorListener }

        fun build(): MapAnimationOptions = MapAnimationOptions(duration, animatorListener)
    }

    companion object {
        fun mapAnimationOptions(block: Builder.() -> Unit): MapAnimationOptions = Builder().apply(block).build()
    }
}

/**
 * This stub moves the center and zoom in a straight line from the current camera, and applies
 * bearing and pitch at once on every frame. The SDK's flyTo instead follows a curved flight path
 * that zooms out and then back in.
 */
fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
    val start = cameraState
    val target = cameraOptions.center
    val from = start.center
    ValueAnimator.ofFloat(0f, 1f).apply {
        duration = animationOptions?.duration ?: 1000L
        addUpdateListener {
            val f = it.animatedFraction.toDouble()
            val between = if (from != null && target != null) {
                Point.fromLngLat(
                    from.longitude() + (target.longitude() - from.longitude()) * f,
                    from.latitude() + (target.latitude() - from.latitude()) * f,
                )
            } else {
                target
            }
            val zoom = cameraOptions.zoom?.let { z -> start.zoom?.let { it + (z - it) * f } ?: z }
            setCamera(cameraOptions.toBuilder().center(between).zoom(zoom).build())
        }
        animationOptions?.animatorListener?.let { addListener(it) }
        start()
    }
}
