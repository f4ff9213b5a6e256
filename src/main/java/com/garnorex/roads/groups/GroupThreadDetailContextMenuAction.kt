/*
 * Thread detail menu actions, each tagged with a distinct id from 1 through 4.
 */
package com.garnorex.roads.groups

enum class GroupThreadDetailContextMenuAction(val id: Int) {
    REPLY(1),
    REPORT(2),
    EDIT(3),
    DELETE(4)
}
