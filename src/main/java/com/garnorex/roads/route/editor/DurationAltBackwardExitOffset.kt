/*
 * Returns the height unchanged, sending exiting content one full height downward.
 */
package com.garnorex.roads.route.editor

internal object DurationAltBackwardExitOffset : (Int) -> Int {
    override fun invoke(height: Int) = height
}
