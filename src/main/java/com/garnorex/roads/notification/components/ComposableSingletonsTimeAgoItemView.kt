package com.garnorex.roads.notification.components

import androidx.compose.runtime.Composable

// Composable lambdas of TimeAgoItemView kept as shared, stable instances
object ComposableSingletonsTimeAgoItemView {

  /**
   * Built once when the object loads and shared by every caller, so each composition gets the same
   * lambda instance.
   */
  // The bodies of the two previews, which are still empty.
  @JvmField
  var lambda_1: @Composable () -> Unit = {}

  @JvmField
  var lambda_2: @Composable () -> Unit = {}

  /**
   * Returns the field as is; reassigning it changes what callers get.
   */
  internal fun getLambda_1(): @Composable () -> Unit {
    return lambda_1
  }

  internal fun getLambda_2(): @Composable () -> Unit {
    return lambda_2
  }
}
