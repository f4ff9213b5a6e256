/*
 * Holds one comment flattened for display: author details, text, pictures, like and answer counts,
 * and whether the viewing account liked it.
 */
package com.garnorex.roads.groups.model

import com.garnorex.roads.backend.common.model.Visibility

/**
 * isReply and totalAnswers have defaults, so callers may leave them out; every other field must be
 * given.
 */
data class CommentData(
    var entityId: String,
    var accountId: String?,
    var authorId: String?,
    var visibility: Visibility,
    var profileImageId: String?,
    var imageId: String?,
    var imageIdList:List<String>,
    var name: String?,
    var text: String?,
    var timestamp: Long,
    var likes: Int,
    var likedBySelf: Boolean,
    var isReply: Boolean = false,
    var totalAnswers: Int = 0

)
