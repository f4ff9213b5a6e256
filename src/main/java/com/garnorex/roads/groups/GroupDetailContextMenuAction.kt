/*
 * Group detail menu actions, each tagged with a distinct id from 1 through 7.
 */
package com.garnorex.roads.groups

enum class GroupDetailContextMenuAction(val id: Int) {
    JOIN(1),
    EDIT(2),
    LEAVE(3),
    DELETE(4),
    SHARE_LINK(5),
    SHARE_QR(6),
    REPORT(7)
}
