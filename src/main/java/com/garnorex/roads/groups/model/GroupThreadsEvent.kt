/*
 * Outcomes of bookmark and invitation actions on group threads.
 */
package com.garnorex.roads.groups.model

enum class GroupThreadsEvent {
    BOOKMARK_SUCCESS,
    BOOKMARK_ERROR,
    REMOVE_BOOKMARK_SUCCESS,
    REMOVE_BOOKMARK_ERROR,
    INVITATION_ERROR
}
