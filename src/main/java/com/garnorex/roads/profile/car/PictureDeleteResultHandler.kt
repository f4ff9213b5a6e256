/*
 * Reports the outcome of a picture deletion as a snackbar with a success or failure message, and
 * no action label or result callback.
 */
package com.garnorex.roads.profile.car

import android.content.Context
import androidx.compose.material3.SnackbarResult
import com.garnorex.roads.R

internal class PictureDeleteResultHandler(
    private val onShowSnackBar: (
        message: String,
        actionLabel: String?,
        callback: ((SnackbarResult) -> Unit)?,
    ) -> Unit,
    private val context: Context,
) : (Boolean) -> Unit {
    /**
     * No navigation happens here, so the screen stays open after either result.
     */
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            onShowSnackBar(
                context.getString(R.string.Picture_Delete_Succeeded),
                null,
                null,
            )
        } else {
            onShowSnackBar(
                context.getString(R.string.Picture_Delete_Failed),
                null,
                null,
            )
        }
    }
}
