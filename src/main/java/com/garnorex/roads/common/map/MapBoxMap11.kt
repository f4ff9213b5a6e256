/*
 * A callback that takes a CardinalDirection, ignores it and does nothing.
 */
package com.garnorex.roads.common.map

internal val MapBoxMap11 = { _: CardinalDirection -> }
