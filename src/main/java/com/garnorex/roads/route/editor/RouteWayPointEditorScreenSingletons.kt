/*
 * Holds one composable lambda whose body is empty, so it draws nothing.
 */
package com.garnorex.roads.route.editor

import androidx.compose.runtime.Composable

object RouteWayPointEditorScreenSingletons {
  @JvmField
  val lambda1: @Composable() () -> Unit = {
  }
}
