/*
 * Builds GroupPostData from a backend GroupPostDTO and supplies a fixed sample instance. The
 * converter flattens nested author, likes, comments and notification data into the flat model.
 * Missing optional parts become empty strings, zero or false, so the UI seldom meets null. The
 * file is named explicitly for callers on the JVM side.
 */
@file:JvmName("GroupPostDataKt")

package com.garnorex.roads.groups.model

import com.garnorex.roads.backend.groups.model.response.GroupPostDTO
import com.garnorex.roads.common.util.formatToTimeAgoString

/**
 * Maps one DTO to the display model. Absent author fields become "", and absent likes or comments
 * give a count of 0. Body text alone keeps null when missing.
 */
fun convertGroupPostDto(groupPostDTO: GroupPostDTO): GroupPostData {
    return GroupPostData(
        postId = groupPostDTO.id,
        authorId = groupPostDTO.meta.creation.author?.id ?: "",
        authorPictureId = groupPostDTO.meta.creation.author?.profilePictureId ?: "",
        authorHandle = groupPostDTO.meta.creation.author?.handle ?: "",
        categoryId = groupPostDTO.category.id,
        title = groupPostDTO.title?.text ?: "",
        text = groupPostDTO.text?.text,
        pictureIds = groupPostDTO.pictures.pictureIds,
        primaryPictureId = groupPostDTO.pictures.primaryPictureId,
        likeCount = groupPostDTO.meta.likes?.count ?: 0,
        commentsCount = groupPostDTO.meta.comments?.count ?: 0,
        dateString = groupPostDTO.meta.creation.date.formatToTimeAgoString(),
        likedBySelf = groupPostDTO.meta.likes?.likedBySelf ?: false,
        relevantProfileIds = groupPostDTO.meta.likes?.mostRelevant?.mapNotNull { it.meta.creation.author?.id } ?: listOf(),
        groupThreadIsUnread = (groupPostDTO.meta.notifications?.unacknowledgedCount ?: 0) > 0
    )
}

/**
 * Returns a fixed instance built from literal values. Fields not named here keep their defaults.
 */
fun createSampleGroupPostData(): GroupPostData =
    GroupPostData(
        postId = "",
        title = "Some fancy title",
        text = "A posting text containing some nice information",
        authorHandle = "nobody",
        primaryPictureId = null,
        dateString = "01. April 2023",
        commentsCount = 6,
        likeCount = 17,
        groupThreadIsUnread = true
    )
