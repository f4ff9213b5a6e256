/*
 * A callback that takes a Boolean, ignores it and does nothing.
 */
package com.garnorex.roads.common.map

internal val MapBoxMap4 = { _: Boolean -> }
