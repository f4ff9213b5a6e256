/*
 * Jumps progress to the given value without animating; snapTo also cancels any running animation.
 */
package com.garnorex.roads.route.preview3d

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun snapProgressTo(
    progress: Animatable<Float, AnimationVector1D>,
    newValue: Float
) {
    progress.snapTo(newValue)
}
