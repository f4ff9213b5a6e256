/*
 * Profile details: a handle, a display name and an optional PictureSocialSummaryDTO for the
 * profile picture.
 */
package com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social

data class ProfileSocialSummaryContentDTO(
    var handle: String = "",
    var displayName: String = "",
    var profilePicture: PictureSocialSummaryDTO? = null,
)
