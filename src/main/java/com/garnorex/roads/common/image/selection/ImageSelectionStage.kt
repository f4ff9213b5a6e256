/*
 * Names the steps of image selection; the activity enables them in this declared order.
 */
package com.garnorex.roads.common.image.selection

enum class ImageSelectionStage {
    SELECT,
    CROP,
    FILTER,
    DESCRIBE,
}
