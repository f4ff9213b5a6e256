/*
 * Holds a bookmark count and a bookmarkedBySelf flag, defaulting to zero and false.
 */
package com.garnorex.roads.backend.common.socialentity.model.response

data class BookmarkSummaryDTO(

        var count: Int = 0,

        var bookmarkedBySelf: Boolean = false
)
