/*
 * Function object that maps each filter container to its label's string resource id.
 */
package com.garnorex.roads.common.image.manipulation

import com.garnorex.roads.common.image.selection.ImageFilterContainer

internal data object ImageFilterLabelIdSelector : (ImageFilterContainer) -> Int {
  override fun invoke(item: ImageFilterContainer) = item.labelId
}
