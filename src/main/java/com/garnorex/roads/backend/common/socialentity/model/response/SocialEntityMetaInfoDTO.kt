/*
 * Gathers creation, tag, comment, like, notification and bookmark summaries plus visibility into
 * one response object, which Jackson serializes under the fixed JSON names given.
 */
package com.garnorex.roads.backend.common.socialentity.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.backend.common.model.response.CreationSummaryDTO

/**
 * Every summary defaults to a fresh empty instance, so a default object emits populated
 * sub-objects, while visibility defaults to null; the nullable types still let callers set null.
 */
data class SocialEntityMetaInfoDTO(
    @JsonProperty("creation")
    var creation: CreationSummaryDTO = CreationSummaryDTO(),
    @JsonProperty("tags")
    var tags: TagSummaryDTO? = TagSummaryDTO(),
    @JsonProperty("comments")
    var comments: CommentSummaryDTO? = CommentSummaryDTO(),
    @JsonProperty("likes")
    var likes: LikeSummaryDTO? = LikeSummaryDTO(),
    @JsonProperty("notifications")
    var notifications: NotificationSummaryDTO? = NotificationSummaryDTO(),
    @JsonProperty("bookmarks")
    var bookmarks: BookmarkSummaryDTO? = BookmarkSummaryDTO(),
    @JsonProperty("visibility")
    var visibility: Visibility? = null
)
