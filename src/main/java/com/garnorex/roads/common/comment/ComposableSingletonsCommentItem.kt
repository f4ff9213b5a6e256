package com.garnorex.roads.common.comment

import androidx.compose.runtime.Composable
import com.garnorex.roads.backend.common.model.Visibility

/**
 * Two fixed CommentItem previews that differ only in visibility and ownership. Both pass empty
 * ids, no images and no-op callbacks. The unnamed Long and Int arguments are positional, so they
 * depend on CommentItem's parameter order.
 */
internal object ComposableSingletonsCommentItem {
    // Preview sample of a visible comment owned by the current user
    @JvmField
    internal val lambda1: @Composable () -> Unit = {
        CommentItem(
            id = "",
            commentId = "",
            profileImageUrl = "",
            Visibility.PUBLIC,
            tripId = 5,
            userTagId = "",
            userName = "Robin",
            content = "This is a very cool comment.",
            images = null,
            1705707007330L,
            7,
            shouldShowOptions = false,
            isInEditState = false,
            isOwnerOfComment = true,
            onCancelEditing = {},
            onDeleteComment = {},
            onDeleteCommentImage = {},
            onEditButtonClicked = {},
            onOpenPictureDetails = {})
    }

    // Preview sample of a deleted comment from another user
    @JvmField
    internal val lambda2: @Composable () -> Unit = {
        CommentItem(
            id = "",
            commentId = "",
            profileImageUrl = "",
            Visibility.DELETED,
            tripId = 5,
            userTagId = "",
            userName = "Robin",
            content = "This is a very cool comment.",
            images = null,
            1705707007330L,
            7,
            shouldShowOptions = false,
            isInEditState = false,
            isOwnerOfComment = false,
            onCancelEditing = {},
            onDeleteComment = {},
            onDeleteCommentImage = {},
            onEditButtonClicked = {},
            onOpenPictureDetails = {})
    }
}
