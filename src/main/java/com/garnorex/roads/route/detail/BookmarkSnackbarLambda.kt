/*
 * Maps a bookmark result to a snackbar text: bookmarked, fixed at construction, says whether an
 * add or a removal was tried, and the invoke argument says whether it worked.
 */
package com.garnorex.roads.route.detail

import android.content.Context

import androidx.compose.material3.SnackbarResult

import com.garnorex.roads.R

internal class BookmarkSnackbarLambda(
    private val bookmarked: Boolean,
    private val context: Context,
    private val onShowSnackBar: (
        String,
        String?,
        ((SnackbarResult) -> Unit)?
    ) -> Unit
) : Function1<Boolean, Unit> {

    override fun invoke(isSuccess: Boolean) {
        // Example: isSuccess false with bookmarked false matches no explicit branch and reaches
        // else, the removal-failed text.
        val messageId = when {
            isSuccess && bookmarked -> R.string.NotificationBanner_Bookmark_Added
            isSuccess && !bookmarked -> R.string.NotificationBanner_Bookmark_Removed
            !isSuccess && bookmarked -> R.string.NotificationBanner_Bookmark_Failed
            else -> R.string.NotificationBanner_Bookmark_Removed_Failed
        }
        val message = context.getString(messageId)
        onShowSnackBar(message, null, null)
    }
}
