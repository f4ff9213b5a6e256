/*
 * Request body for public profile fields, where every field is optional and nullable.
 */
package com.garnorex.roads.backend.api.appv2.profile.model.request

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Jackson leaves out null fields when it serializes this object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UpdatePublicProfileRequestDTO(
    var handle: String? = null,
    var displayName: String? = null,
    var profilePictureId: String? = null,
    var headerPictureId: String? = null,
    var drivingPreferenceId: String? = null,
)
