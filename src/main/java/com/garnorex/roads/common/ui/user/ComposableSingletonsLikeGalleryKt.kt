/*
 * Holds two fixed composable lambdas that draw LikeGallery and ProfileImageCluster with sample
 * profile ids "0" through "4".
 */
package com.garnorex.roads.common.ui.user

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLikeGalleryKt {
  internal val lambda_1: @Composable() (() -> Unit) = {
    LikeGallery(
      profileIds = List(5, Int::toString),
      text = "<b>+152 likes</b>",
    )
  }

  internal val lambda_2: @Composable() (() -> Unit) = {
    ProfileImageCluster(
      profileIds = List(5, Int::toString),
    )
  }
}
