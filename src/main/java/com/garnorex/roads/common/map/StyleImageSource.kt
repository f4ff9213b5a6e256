/*
 * Style image name that symbol layers use as their icon.
 */
package com.garnorex.roads.common.map

object StyleImageSource {
    const val FOCUS_POINT = "focuspoint"
}
