package com.garnorex.roads.common.comment

import androidx.compose.runtime.Composable
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.groups.model.CommentData

/**
 * Two fixed CommentItem previews that differ only in visibility and ownership. Both pass empty
 * ids, no images and no-op callbacks.
 */
internal object ComposableSingletonsCommentItem {
    // Preview sample of a visible comment owned by the current user
    @JvmField
    internal val lambda1: @Composable () -> Unit = {
        CommentItem(
            data = CommentData("", "", "", Visibility.PUBLIC, "", null, emptyList(), "Robin",
                "This is a very cool comment.", 1705707007330L, 7, false),
            isReplyButtonVisible = false)
    }

    // Preview sample of a deleted comment from another user
    @JvmField
    internal val lambda2: @Composable () -> Unit = {
        CommentItem(
            data = CommentData("", "", null, Visibility.DELETED, "", null, emptyList(), "Robin",
                "This is a very cool comment.", 1705707007330L, 7, false),
            isReplyButtonVisible = false)
    }
}
