/*
 * Supplies a hard-coded GroupDTO whose nested content, meta, posts and region objects are all
 * filled with fixed values, so code that reads a group can run without a backend response.
 */
package com.garnorex.roads.common.util

import com.garnorex.roads.backend.common.model.response.GalleryDTO
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO
import com.garnorex.roads.backend.common.socialentity.model.response.NotificationSummaryDTO
import com.garnorex.roads.backend.common.socialentity.model.response.SocialEntityMetaInfoDTO
import com.garnorex.roads.backend.common.socialentity.model.response.TagSummaryDTO
import com.garnorex.roads.backend.groups.model.response.GroupContentDTO
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.backend.groups.model.response.GroupPostsSummaryDTO
import com.garnorex.roads.backend.groups.model.response.MemberSummaryDTO
import com.garnorex.roads.backend.profile.model.response.CoordinateDTO
import com.garnorex.roads.backend.region.model.response.RegionDTO
import java.util.Date

object StubFactory {
    /**
     * Each call builds a new group with fixed values. Only lastPostCreation differs between calls,
     * since it is read from the clock at call time.
     */
    fun stubGroup(): GroupDTO {
        // userProvided holds one string "ford, focus, chill, rs", so a reader sees a single tag,
        // not four; the id and the unnamed fourth GroupContentDTO argument are empty strings,
        // members takes MemberSummaryDTO's defaults, and postCount 5 and totalCommentCount 17 are
        // fixed numbers with no posts behind them.
        return GroupDTO(
            id = "",
            content = GroupContentDTO(
                name = TranslatedTextDTO(
                    text = "Gruppe1"
                ),
                description = TranslatedTextDTO(
                    text = "Beschreibung"
                ),
                gallery = GalleryDTO(
                    pictureIds = emptyList(),
                    primaryPictureId = null
                ),
                ""
            ),
            meta = SocialEntityMetaInfoDTO(
                notifications = NotificationSummaryDTO(0, 3, null, emptyList()),
                tags = TagSummaryDTO(
                    userProvided = listOf("ford, focus, chill, rs")
                )
            ),
            members = MemberSummaryDTO(),
            posts = GroupPostsSummaryDTO(
                postCount = 5,
                totalCommentCount = 17,
                lastPostCreation = Date()
            ),
            region = RegionDTO(
                coordinate = CoordinateDTO(
                    latitude = 3.0,
                    longitude = 3.0
                ),
                name = TranslatedTextDTO(null, false, "Birmingham", null, "Birmingham")
            )
        )
    }
}
