/*
 * Drives the refresh icon's rotation. While rotate is true it spins toward ever smaller angles
 * without end; otherwise it eases to a stop. Both branches write every frame into currentRotation,
 * so each target is measured from the last angle shown, not from zero.
 */
package com.garnorex.roads.route.generation.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

private suspend fun animateRefreshRotation(
    rotate: Boolean,
    rotationAnimation: Animatable<Float, AnimationVector1D>,
    currentRotation: MutableState<Float>
) {
    // One full turn takes 3000 ms and restarts each cycle. This call keeps suspending until its
    // coroutine is cancelled. Example: starting at -90, the target is -450.
    if (rotate) {
        rotationAnimation.animateTo(
            targetValue = currentRotation.value - 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 3000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            block = RouteRefreshButtonSpinUpdater(currentRotation),
        )
    } else {
        // Coasts 50 degrees further over 1250 ms, slowing toward the end. Example: from -200 it
        // comes to rest at -250.
        rotationAnimation.animateTo(
            targetValue = currentRotation.value - 50f,
            animationSpec = tween(durationMillis = 1250, easing = LinearOutSlowInEasing),
            block = RouteRefreshButtonSettleUpdater(currentRotation),
        )
    }
}
