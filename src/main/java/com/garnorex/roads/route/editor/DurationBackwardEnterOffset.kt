/*
 * Negates the content height, so entering content starts one full height above.
 */
package com.garnorex.roads.route.editor

internal object DurationBackwardEnterOffset : (Int) -> Int {
    override fun invoke(height: Int) = -height
}
