/*
 * Holds one constant, PRECISION, set to 6, for polyline handling in the route package.
 */
package com.garnorex.roads.route

object PolylineConfig {

    const val PRECISION = 6
}
