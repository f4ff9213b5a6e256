/*
 * Immutable snapshot of the top bar's title, action row and optional options menu with its click
 * callback.
 */
package com.garnorex.roads.common.ui.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Lambdas compare by reference, so two states compare equal only when their actions share an
 * instance.
 */
data class TopBarState(
  val title: String = "",
  val actions: @Composable RowScope.() -> Unit = ComposableSingletonsTopBarState.lambda_1,
  val optionsMenu: List<Pair<Int, String>>? = null,
  val onOptionsMenuItemClicked: ((Int) -> Unit)? = null
)
