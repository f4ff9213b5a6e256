/*
 * Holds optional profile fields for a profile update request, each defaulting to null.
 */
package com.garnorex.roads.backend.legacy.app.api.requests

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Jackson leaves out null properties when serializing, so only the fields that were set appear in
 * the JSON body.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ExtendedUpdateProfileRequestDTO(
    var pushToken: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var profilePictureId: String? = null,
    var city: String? = null,
    var country: String? = null,
    var languageCodes: List<String>? = null,
    var aboutMe: String? = null,
    var clubName: String? = null,
    var website: String? = null,
    var nickname: String? = null,
    var headerPictureId: String? = null,
    var drivingPreferenceId: String? = null
)
