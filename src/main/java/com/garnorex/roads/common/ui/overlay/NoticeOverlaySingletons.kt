/*
 * Holds a top-level composable lambda that draws the chevron_right drawable as an Icon.
 */
package com.garnorex.roads.common.ui.overlay

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

/**
 * Silences lint checks on composable lambda naming and position.
 */
@Suppress("ComposableLambdaParameterNaming", "ComposableLambdaParameterPosition")
internal val lambda1: @Composable () -> Unit =
  @Composable {
      Icon(painter = painterResource(R.drawable.chevron_right), contentDescription = "")
  }
