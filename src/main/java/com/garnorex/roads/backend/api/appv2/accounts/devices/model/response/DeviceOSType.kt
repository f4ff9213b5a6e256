/*
 * Lists device operating systems; Jackson serializes each constant as its value string.
 */
package com.garnorex.roads.backend.api.appv2.accounts.devices.model.response

import com.fasterxml.jackson.annotation.JsonValue

enum class DeviceOSType (
    @JsonValue val value: String
) {
    IOS("ios"),
    ANDROID("android")
}
