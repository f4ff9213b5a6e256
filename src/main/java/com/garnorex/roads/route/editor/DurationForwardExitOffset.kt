/*
 * Negates the content height, sending exiting content one full height upward.
 */
package com.garnorex.roads.route.editor

internal object DurationForwardExitOffset : (Int) -> Int {
    override fun invoke(height: Int) = -height
}
