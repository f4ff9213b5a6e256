/*
 * A callback that takes an Int, ignores it and does nothing.
 */
package com.garnorex.roads.common.map

internal val MapBoxMap14 = { _: Int -> }
