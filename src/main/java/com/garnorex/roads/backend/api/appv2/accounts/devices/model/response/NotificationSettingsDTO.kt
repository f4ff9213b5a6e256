/*
 * Holds a device push token and one flag per notification category; built with no arguments, it
 * has a null token and every flag false.
 */
package com.garnorex.roads.backend.api.appv2.accounts.devices.model.response

data class NotificationSettingsDTO(
    var pushToken: String? = null,
    var notifyAtLikes: Boolean = false,
    var notifyAtFollowers: Boolean = false,
    var notifyAtComments: Boolean = false,
    var notifyAtRoutes: Boolean = false,
    var notifyAtDrives: Boolean = false,
    var notifyAtMentions: Boolean = false,
    var notifyAtGroups: Boolean = false,
    var notifyAtShares: Boolean = false
)
