/*
 * Keeps the top bar's fixed composable lambdas as single object-level values, so each caller
 * reuses one shared instance instead of creating a new lambda at every use.
 */
package com.garnorex.roads.common.ui.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

// Composable lambdas shared by the top bar.
object ComposableSingletonsTopBar {
  /**
   * Empty action row that draws nothing.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {}

  // Back icon: the right chevron turned around.
  internal val lambda_2: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.chevron_right),
      contentDescription = "",
      modifier = Modifier.rotate(180f),
      tint = MaterialTheme.colorScheme.onBackground
    )
  }

  /**
   * Empty slot that draws nothing.
   */
  internal val lambda_3: @Composable () -> Unit = {}

  /**
   * Overflow menu icon with an empty content description.
   */
  internal val lambda_4: @Composable () -> Unit = {
    Icon(Icons.Default.MoreVert, "")
  }

  /**
   * Renders TopBar with only a fixed title string.
   */
  internal val lambda_5: @Composable () -> Unit = {
    TopBar("Porsche")
  }
}
