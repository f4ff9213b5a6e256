/*
 * Wraps one optional extended profile as the current user, null when not supplied.
 */
package com.garnorex.roads.backend.gateway.clean.social.api.profile.response

import com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO

data class FollowerResponseDTO(
        var currentUser: ExtendedAppProfileResponseDTO? = null
)
