/*
 * Jackson response body for an extended profile, mapping each property to the JSON name given in
 * its JsonProperty annotation and nesting the preferences and driving-preference summary DTOs.
 */
package com.garnorex.roads.backend.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.api.appv2.preferences.driving.model.response.DrivingPreferenceSummaryDTO
import com.garnorex.roads.backend.gateway.clean.social.api.profile.request.ProfilePreferencesDTO
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor: id starts
 * empty, createdDate is the moment of construction, followerCount is zero, following is false, and
 * every other field is null until set.
 */
data class ExtendedAppProfileResponseDTO(
    @JsonProperty("id") var id: String = "",
    @JsonProperty("createdDate") var createdDate: Date = Date(),
    @JsonProperty("followerCount") var followerCount: Int = 0,
    @JsonProperty("firstName") var firstName: String? = null,
    @JsonProperty("lastName") var lastName: String? = null,
    @JsonProperty("nickname") var nickname: String? = null,
    @JsonProperty("displayName") var displayName: String? = null,
    @JsonProperty("profilePictureId") var profilePictureId: String? = null,
    @JsonProperty("headerPictureId") var headerPictureId: String? = null,
    @JsonProperty("city") var city: String? = null,
    @JsonProperty("country") var country: String? = null,
    @JsonProperty("handle") var handle: String? = null,
    @JsonProperty("following") var following: Boolean = false,
    @JsonProperty("aboutMe") var aboutMe: String? = null,
    @JsonProperty("clubName") var clubName: String? = null,
    @JsonProperty("languageCodes") var languageCodes: List<String>? = null,
    @JsonProperty("preferences") var preferences: ProfilePreferencesDTO? = null,
    @JsonProperty("drivingPreference") var drivingPreference: DrivingPreferenceSummaryDTO? = null
)
