/*
 * Lists the three stages of the group modal.
 */
package com.garnorex.roads.groups.viewmodel

enum class GroupModalStage {
    VISIBILITY,
    DETAILS,
    LOCATION,
}
