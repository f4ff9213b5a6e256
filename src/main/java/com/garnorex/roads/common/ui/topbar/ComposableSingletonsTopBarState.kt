/*
 * Supplies TopBarState's default actions as one shared empty lambda, reused by every state built
 * without actions.
 */
package com.garnorex.roads.common.ui.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsTopBarState {
  // Default, empty top bar actions.
  internal val lambda_1: @Composable RowScope.() -> Unit = {}
}
