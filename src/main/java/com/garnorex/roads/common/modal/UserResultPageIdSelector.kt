/*
 * Maps a profile summary to its id, typed as Any for callers that take an untyped key.
 */
package com.garnorex.roads.common.modal

import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

internal object UserResultPageIdSelector : (ProfileSummaryDTO) -> Any {
    override fun invoke(item: ProfileSummaryDTO): Any = item.id
}
