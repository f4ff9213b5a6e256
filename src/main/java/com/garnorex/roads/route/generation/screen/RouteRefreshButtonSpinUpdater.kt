/*
 * The per-frame block for the endless spin. It writes each frame's angle into currentRotation, so
 * a later settle starts from wherever the spin was interrupted.
 */
package com.garnorex.roads.route.generation.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

internal class RouteRefreshButtonSpinUpdater(
    private val currentRotation: MutableState<Float>
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animateTo: Animatable<Float, AnimationVector1D>) {
        currentRotation.value = animateTo.value
    }
}
