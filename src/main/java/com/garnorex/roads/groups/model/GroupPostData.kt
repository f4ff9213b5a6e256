/*
 * Holds one group post ready for display. Every field has a default, so callers set only what they
 * know by named arguments. Counts default to zero and flags to false.
 */
package com.garnorex.roads.groups.model

data class GroupPostData(
    val postId: String = "",
    val authorId: String? = "",
    val authorPictureId: String? = "",
    val authorHandle: String = "",
    val categoryId: String = "",
    val title: String = "",
    val text: String? = null,
    val pictureIds: List<String> = listOf(),
    val primaryPictureId: String? = "",
    val likeCount: Int = 0,
    val commentsCount: Int = 0,
    val dateString: String = "",
    val likedBySelf: Boolean = false,
    val relevantProfileIds: List<String> = listOf(),
    val groupThreadIsUnread: Boolean = false
)
