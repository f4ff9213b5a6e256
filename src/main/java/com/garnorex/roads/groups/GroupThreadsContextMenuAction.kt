/*
 * Thread list menu actions, each tagged with a distinct id from 1 through 6.
 */
package com.garnorex.roads.groups

enum class GroupThreadsContextMenuAction(val id: Int) {
    ABOUT(1),
    SHARED_ROUTES(2),
    BOOKMARK(3),
    INVITE(4),
    SHARE(5),
    SORT(6)
}
