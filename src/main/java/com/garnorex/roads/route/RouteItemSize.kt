/*
 * Names two size options for a route item: NORMAL and REDUCED.
 */
package com.garnorex.roads.route

enum class RouteItemSize {
    NORMAL,
    REDUCED
}
