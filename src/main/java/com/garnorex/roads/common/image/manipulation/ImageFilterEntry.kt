/*
 * Shows one filter choice from a container as an item in a lazy list.
 */
package com.garnorex.roads.common.image.manipulation

import android.graphics.Bitmap
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.garnorex.roads.common.image.manipulation.filter.ImageFilter
import com.garnorex.roads.common.image.selection.ImageFilterContainer

/**
 * Draws the container's filter as a thumbnail thumbSize wide over the given bitmap, labelled from
 * its string resource.
 */
@Composable
internal fun LazyItemScope.ImageFilterEntry(
  originalFilter: ImageFilterContainer,
  thumbSize: Dp,
  selectedFilter: ImageFilter?,
  bitmap: Bitmap,
  onFilterSelect: (ImageFilter) -> Unit
) {
  // Selection is by filter id, so a null selectedFilter marks no entry; a click passes this
  // container's filter to onFilterSelect.
  ImageFilterItem(
    sourceBitmap = bitmap,
    modifier = Modifier
      .width(thumbSize),
    label = stringResource(originalFilter.labelId),
    filter = originalFilter.filter,
    selected = selectedFilter?.id == originalFilter.filter.id
  ) { onFilterSelect(originalFilter.filter) }
}
