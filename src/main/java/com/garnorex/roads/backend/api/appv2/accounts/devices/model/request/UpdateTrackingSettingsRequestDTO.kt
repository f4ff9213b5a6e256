/*
 * Carries one required accepted flag for a device's tracking settings.
 */
package com.garnorex.roads.backend.api.appv2.accounts.devices.model.request

data class UpdateTrackingSettingsRequestDTO(
    var accepted: Boolean
)
