/*
 * Halves an Int by integer division, truncating toward zero: 7 gives 3, -7 gives -3.
 */
package com.garnorex.roads.common.map

internal val DirectionsArc21 = { r: Int -> (r / 2) }
