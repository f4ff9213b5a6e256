/*
 * Reports a route deletion result as a snackbar and, only on success, leaves the screen by popping
 * the navigation back stack.
 */
package com.garnorex.roads.route.detail

import android.content.Context

import androidx.compose.material3.SnackbarResult
import androidx.navigation.NavController

import com.garnorex.roads.R

internal class DeleteConfirmSnackbarLambda(
    private val onShowSnackBar: (
        String,
        String?,
        ((SnackbarResult) -> Unit)?
    ) -> Unit,
    private val context: Context,
    private val screenNavController: NavController
) : Function1<Boolean, Unit> {

    override fun invoke(isSuccessful: Boolean) {
        if (isSuccessful) {
            val message = context.getString(R.string.Route_Action_Delete_Succeeded)
            // No action label and no result callback are passed, so this snackbar only informs.
            onShowSnackBar(message, null, null)
            screenNavController.popBackStack()
        } else {
            val message = context.getString(R.string.Route_Action_Delete_Failed)
            onShowSnackBar(message, null, null)
        }
    }
}
