/*
 * Holds an account's id, primary profile, devices and legal acceptances, each bound to a fixed
 * JSON property name through Jackson.
 */
package com.garnorex.roads.backend.account.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.api.appv2.accounts.devices.model.response.DeviceDTO
import com.garnorex.roads.backend.api.appv2.accounts.legal.model.response.AcceptancesDTO
import com.garnorex.roads.backend.api.appv2.profile.model.response.ProfileDTO

/**
 * Every field has a default, so omitted properties leave an empty id and nulls.
 */
data class AccountDTO(
    @JsonProperty("id")
    var id: String = "",
    @JsonProperty("primaryProfile")
    var primaryProfile: ProfileDTO? = null,
    @JsonProperty("devices")
    var devices: List<DeviceDTO>? = null,
    @JsonProperty("acceptances")
    var acceptances: AcceptancesDTO? = null
)
