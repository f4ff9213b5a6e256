/*
 * Wraps one RouteTagText and defaults to an empty one when none is given.
 */
package com.garnorex.roads.backend.searchtag

data class RouteTagName(
    val text: RouteTagText = RouteTagText()
)
