/*
 * Asks the view model to remove an image by id, reports the outcome through the snackbar callback,
 * and returns whether removal succeeded.
 */
package com.garnorex.roads.profile

import android.content.Context

import androidx.compose.material3.SnackbarResult

import com.garnorex.roads.R

internal suspend fun removeImageAndShowResult(
    imageId: String,
    profileViewModel: ProfileViewModel,
    context: Context,
    onShowSnackBar: (message: String, actionLabel: String?, onAction: ((SnackbarResult) -> Unit)?) -> Unit,
): Boolean {
    val success = profileViewModel.removeImage(imageId)

    val result = if (success) {
        context.getString(R.string.Picture_Delete_Succeeded)
    } else {
        context.getString(R.string.Picture_Delete_Failed)
    }

    // The message is shown on both success and failure, with no action label or action handler.
    onShowSnackBar(result, null, null)

    return success
}
