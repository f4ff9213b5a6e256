/*
 * Maps a backend comment DTO into the flat CommentData model, putting defaults in place of absent
 * nested values wherever the model needs a non-null value.
 */
@file:JvmName("CommentDataKt")

package com.garnorex.roads.groups.model

import com.garnorex.roads.backend.comment.model.response.CommentDTO
import com.garnorex.roads.backend.common.model.Visibility

/**
 * accountId comes from the caller, not from the DTO; authorId, profileImageId and name stay null
 * when the DTO has no author.
 */
fun convertCommentDto(accountId: String?, commentDTO: CommentDTO):CommentData{
    // A null visibility becomes PUBLIC, missing like or comment counts become 0, likedBySelf
    // becomes false and the picture ID list becomes empty; isReply is never set here, so it stays
    // false.
    return CommentData(
        entityId = commentDTO.id,
        accountId =  accountId,
        authorId = commentDTO.meta.creation.author?.id,
        visibility = commentDTO.meta.visibility ?: Visibility.PUBLIC,
        profileImageId = commentDTO.meta.creation.author?.profilePictureId,
        name = commentDTO.meta.creation.author?.displayName,
        text = commentDTO.text?.text,
        imageId = commentDTO.pictures?.primaryPictureId,
        imageIdList = commentDTO.pictures?.pictureIds ?: emptyList(),
        timestamp = commentDTO.meta.creation.date.time,
        likes = commentDTO.meta.likes?.count ?: 0,
        totalAnswers = commentDTO.meta.comments?.count ?: 0,
        likedBySelf = commentDTO.meta.likes?.likedBySelf ?: false,
    )
}
