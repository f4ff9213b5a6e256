/*
 * Accepts a float value and performs no action when invoked.
 */
package com.garnorex.roads.route.preview3d

object RouteElevationChartWidgetCallback : (Float) -> Unit {
    override fun invoke(value: Float) {
    }
}
