/*
 * Enumerates the two labelled inputs of the group creation form.
 */
package com.garnorex.roads.groups.modal

enum class CreateGroupInputLabel {
    NAME,
    DESCRIPTION,
}
