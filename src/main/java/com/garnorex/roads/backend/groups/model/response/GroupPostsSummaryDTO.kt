/*
 * Aggregates post and comment counts; lastPostCreation defaults to null until set.
 */
package com.garnorex.roads.backend.groups.model.response

import java.util.Date

data class GroupPostsSummaryDTO(
    var postCount: Int = 0,
    var totalCommentCount: Int = 0,
    var lastPostCreation: Date? = null,
)
