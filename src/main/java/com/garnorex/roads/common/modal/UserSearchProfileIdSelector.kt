/*
 * Maps a profile summary to its id, the dedup key for the profile search results flow.
 */
package com.garnorex.roads.common.modal

import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

internal object UserSearchProfileIdSelector : (ProfileSummaryDTO) -> String {
    override fun invoke(item: ProfileSummaryDTO) = item.id
}
