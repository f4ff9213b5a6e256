/*
 * Holds shared composable lambdas for the round-trip editor. Two of them draw an integer target
 * state as a number in title2Regular with the theme's onBackground colour. The third draws a
 * slider thumb through RoundTripTimeSliderThumb.
 */
package com.garnorex.roads.route.editor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

object RouteRoundTripEditorScreenSingletons {
  /**
   * lambda1 and lambda2 have identical bodies, and each receives the AnimatedContentScope as its
   * receiver.
   */
  @JvmField
  val lambda1: @Composable() (AnimatedContentScope.(Int) -> Unit) = { targetState ->
    Text(text = "$targetState", style = RoadsByPorscheTheme.typography.title2Regular, color =
        MaterialTheme.colorScheme.onBackground)
  }

  @JvmField
  val lambda2: @Composable() (AnimatedContentScope.(Int) -> Unit) = { targetState ->
    Text(text = "$targetState", style = RoadsByPorscheTheme.typography.title2Regular, color =
        MaterialTheme.colorScheme.onBackground)
  }

  @JvmField
  val lambda3: @Composable() ((SliderState) -> Unit) = { it -> RoundTripTimeSliderThumb(it) }
}
