/*
 * Tells whether a grouped list entry holds a context or route.
 */
package com.garnorex.roads.route.list

enum class GroupedRouteItemDataType {
    CONTEXT,
    ROUTE
}
