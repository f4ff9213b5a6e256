/*
 * Filter-selection callback that ignores every filter passed to it and does nothing.
 */
package com.garnorex.roads.common.image.manipulation

import com.garnorex.roads.common.image.manipulation.filter.ImageFilter

private data object ImageFilterSelectNoOp : (ImageFilter) -> Unit {
  override fun invoke(filter: ImageFilter) {}
}
