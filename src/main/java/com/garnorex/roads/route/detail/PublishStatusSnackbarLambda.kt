/*
 * Turns a visibility change result into a snackbar message; both the attempted direction and the
 * outcome arrive as invoke arguments.
 */
package com.garnorex.roads.route.detail

import android.content.Context

import androidx.compose.material3.SnackbarResult

import com.garnorex.roads.R

internal class PublishStatusSnackbarLambda(
    private val onShowSnackBar: (
        String,
        String?,
        ((SnackbarResult) -> Unit)?
    ) -> Unit,
    private val context: Context
) : Function2<Boolean, Boolean, Unit> {

    override fun invoke(isSuccess: Boolean, isPublic: Boolean) {
        // Example: isPublic false and isSuccess false match no explicit branch and yield the
        // make-private failure text.
        val messageId = when {
            isPublic && isSuccess -> R.string.Route_Action_Visibility_MakePublic_Succeeded
            !isPublic && isSuccess -> R.string.Route_Action_Visibility_MakePrivate_Succeeded
            isPublic && !isSuccess -> R.string.Route_Action_Visibility_MakePublic_Failed
            else -> R.string.Route_Action_Visibility_MakePrivate_Failed
        }
        val message = context.getString(messageId)
        onShowSnackBar(message, null, null)
    }
}
