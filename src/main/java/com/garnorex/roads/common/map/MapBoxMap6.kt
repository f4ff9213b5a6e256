/*
 * A callback that takes an Int and a Point and ignores both.
 */
package com.garnorex.roads.common.map

import com.mapbox.geojson.Point

internal val MapBoxMap6 = { _: Int, _: Point -> }
