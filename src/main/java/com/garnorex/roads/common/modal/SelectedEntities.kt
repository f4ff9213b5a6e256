/*
 * Holds the chosen user ids and group ids. Either list stays null until something assigns it, so
 * readers must handle null as well as empty.
 */
package com.garnorex.roads.common.modal

data class SelectedEntities(
    var users: MutableList<String>? = null,
    var groups: MutableList<String>? = null
)
