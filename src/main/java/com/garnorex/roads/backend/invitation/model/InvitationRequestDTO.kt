/*
 * Request body holding a list of profile ids that has no default and must be supplied.
 */
package com.garnorex.roads.backend.invitation.model

data class InvitationRequestDTO(
    var profileIds: List<String>
)
