/*
 * Carries a device's push token with optional per-category notification flags; every flag defaults
 * to null, and only the token is required.
 */
package com.garnorex.roads.backend.api.appv2.accounts.devices.model.request

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Jackson omits null flags when serializing, so only the flags actually set appear in the output.
 */
@JsonInclude(value = JsonInclude.Include.NON_NULL)
data class UpdateNotificationSettingsRequestDTO(
    var pushToken: String,
    var notifyAtLikes: Boolean? = null,
    var notifyAtFollowers: Boolean? = null,
    var notifyAtComments: Boolean? = null,
    var notifyAtRoutes: Boolean? = null,
    var notifyAtDrives: Boolean? = null,
    var notifyAtMentions: Boolean? = null,
    var notifyAtGroups: Boolean? = null,
    var notifyAtShares: Boolean? = null
)
