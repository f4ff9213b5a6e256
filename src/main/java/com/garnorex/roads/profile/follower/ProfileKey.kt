/*
 * Maps a profile summary to its id, so list items get a stable key.
 */
package com.garnorex.roads.profile.follower

import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

internal object ProfileKey : (ProfileSummaryDTO) -> Any {
    override fun invoke(profile: ProfileSummaryDTO): Any = profile.id
}
