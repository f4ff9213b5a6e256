/*
 * Ranks a route's four environment shares and uses the largest one to choose its color, its
 * placeholder image and its slider images. A null environment falls back to the forest values.
 */
package com.garnorex.roads.common.util

import androidx.compose.ui.graphics.Color
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentDTO
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentLabel

val fallback = RouteEnvironmentLabel.FOREST

// The two environments with the highest share, largest first
fun getDominantEnvironments(environment: RouteEnvironmentDTO): List<Pair<RouteEnvironmentLabel, Float>> = mapOf(
  RouteEnvironmentLabel.FOREST to environment.forest,
  RouteEnvironmentLabel.COUNTRY_SIDE to environment.countryside,
  RouteEnvironmentLabel.MOUNTAIN to environment.mountain,
  RouteEnvironmentLabel.SHORE to environment.shore
).toList().sortedByDescending { (_, value) -> value }.subList(0, 2)

/**
 * Example: forest 0.2, countryside 0.5, mountain 0.1, shore 0.2 gives countryside. On a tie, the
 * stable sort keeps map insertion order, so forest comes before shore.
 */
fun getColorForEnvironment(environment: RouteEnvironmentDTO?): Color {
  return if (environment != null) {
    getDominantEnvironments(environment)[0].first.getColor()
  } else {
    fallback.getColor()
  }
}

/**
 * Returns a resource id, not a drawable.
 */
fun getPlaceholderForEnvironment(environment: RouteEnvironmentDTO?): Int {
  return if (environment != null) {
    getDominantEnvironments(environment)[0].first.getPlaceholderId()
  } else {
    fallback.getPlaceholderId()
  }
}

/**
 * Background and foreground ids both come from the same dominant label, in that order.
 */
fun getSliderImages(environment: RouteEnvironmentDTO?) = if (environment != null) {
  getDominantEnvironments(environment)[0].first.let {
    it.getSliderBackgroundId() to it.getSliderForegroundId()
  }
} else {
  fallback.getSliderBackgroundId() to fallback.getSliderForegroundId()
}
