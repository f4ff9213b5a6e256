/*
 * The per-frame block for the settling animation. It copies the animation's current value into
 * currentRotation, so the stored angle keeps track of the slowdown and the next spin starts from
 * it.
 */
package com.garnorex.roads.route.generation.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

internal class RouteRefreshButtonSettleUpdater(
    private val currentRotation: MutableState<Float>
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animateTo: Animatable<Float, AnimationVector1D>) {
        currentRotation.value = animateTo.value
    }
}
