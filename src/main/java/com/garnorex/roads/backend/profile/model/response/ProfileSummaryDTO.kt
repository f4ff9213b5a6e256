/*
 * Carries a profile summary as JSON, with social meta info, follower and following summaries,
 * optional name, handle and picture ids, and an optional driving preference.
 */
package com.garnorex.roads.backend.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.api.appv2.preferences.driving.model.response.DrivingPreferenceSummaryDTO
import com.garnorex.roads.backend.common.socialentity.model.response.SocialEntityMetaInfoDTO

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for Jackson to
 * use; id starts empty and the nested objects start as new empty instances, not null.
 */
data class ProfileSummaryDTO(

  @JsonProperty("id")
  var id: String = "",

  @JsonProperty("meta")
  var meta: SocialEntityMetaInfoDTO = SocialEntityMetaInfoDTO(),

  @JsonProperty("follower")
  var follower: FollowSummaryDTO = FollowSummaryDTO(),

  @JsonProperty("following")
  var following: FollowSummaryDTO = FollowSummaryDTO(),


  @JsonProperty("displayName")
  var displayName: String? = null,

  @JsonProperty("profilePictureId")
  var profilePictureId: String? = null,

  @JsonProperty("handle")
  var handle: String? = null,

  @JsonProperty("headerPictureId")
  var headerPictureId: String? = null,

  @JsonProperty("drivingPreference")
  var drivingPreference: DrivingPreferenceSummaryDTO? = null
)
