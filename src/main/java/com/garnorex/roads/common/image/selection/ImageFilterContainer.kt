/*
 * Pairs a string resource id for a label with a filter.
 */
package com.garnorex.roads.common.image.selection

import com.garnorex.roads.common.image.manipulation.filter.ImageFilter

data class ImageFilterContainer(
    val labelId: Int,
    val filter: ImageFilter,
)
