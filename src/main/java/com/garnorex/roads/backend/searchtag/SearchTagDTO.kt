/*
 * Pairs a tag id with its name, and the defaults allow construction with no arguments.
 */
package com.garnorex.roads.backend.searchtag

data class SearchTagDTO(
    val id: String = "",
    val name: RouteTagName = RouteTagName()
)
