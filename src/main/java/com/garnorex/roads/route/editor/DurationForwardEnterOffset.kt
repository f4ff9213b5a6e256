/*
 * Returns the height unchanged, so entering content starts one full height below.
 */
package com.garnorex.roads.route.editor

internal object DurationForwardEnterOffset : (Int) -> Int {
    override fun invoke(height: Int) = height
}
