/*
 * Animates an effect's scale to 1 over 500 ms with an ease-in curve. It starts at the velocity
 * saved in its EffectState and writes the end value and velocity back, so a later call resumes
 * from them.
 */
package com.garnorex.roads.common.image.manipulation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import java.util.concurrent.CancellationException

internal suspend inline fun animateAppliedFilterScale(
  scale: Animatable<Float, AnimationVector1D>,
  effectState: EffectState,
  crossinline onAnimationComplete: (String) -> Unit,
  imageEffect: ImageEffect
) {
  try {
    val result = scale.animateTo(
      targetValue = 1f,
      animationSpec = tween(
        durationMillis = 500,
        easing = FastOutLinearInEasing
      ),
      initialVelocity = effectState.velocity
    )
    effectState.velocity = result.endState.velocity
    effectState.scale = result.endState.value
    // Only a finished run snaps the state to rest at scale 1 and reports the effect's id; a
    // bound-reached end keeps its end values.
    if (result.endReason == AnimationEndReason.Finished) {
      effectState.velocity = 0f
      effectState.scale = 1f
      onAnimationComplete(imageEffect.id)
    }
  } catch (e: CancellationException) {
    // Keep the interrupted animation's state so it can resume from there
    effectState.velocity = scale.velocity
    effectState.scale = scale.value
  }
}
