/*
 * Toggles a progress animation: a running animation is stopped; otherwise progress animates
 * linearly to 1 over the remaining share of the full duration.
 */
package com.garnorex.roads.route.preview3d

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun runProgressAnimation(
    progress: Animatable<Float, AnimationVector1D>,
    durationMillis: Int,
) {
    if (progress.isRunning) {
        progress.stop()
        return
    }

    // For example, a value of 0.25 with 8000ms leaves 6000ms, which keeps the speed constant.
    val remainingFraction = 1f - progress.value
    val remainingDuration = (remainingFraction * durationMillis).toInt()

    progress.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = remainingDuration,
            easing = LinearEasing,
        ),
    )
}
