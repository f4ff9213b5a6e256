/*
 * Draws a separator in the filter list as tall as thumbSize, the same Dp value the filter entries
 * use for their width.
 */
package com.garnorex.roads.common.image.manipulation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun LazyItemScope.ImageFilterSeparator(thumbSize: Dp) {
  ImageFilterItemSeparator(
    modifier = Modifier
      .height(thumbSize)
  )
}
