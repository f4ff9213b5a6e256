/*
 * Holds the profile, group and notification-group ids that a share request targets.
 */
package com.garnorex.roads.backend.api.appv2.shares.model.request

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Null lists are left out of serialized JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ShareRequestDTO(
    var profileIds: List<String>? = null,
    var groupIds: List<String>? = null,
    var notificationGroupIds: List<String>? = null
)
