/*
 * Turns the boolean outcome of a car deletion into a snackbar with a success or failure message,
 * with no action label or callback, and then leaves the current screen.
 */
package com.garnorex.roads.profile.car

import android.content.Context
import androidx.compose.material3.SnackbarResult
import androidx.navigation.NavController
import com.garnorex.roads.R

internal class CarDeleteResultHandler(
    private val onShowSnackBar: (
        message: String,
        actionLabel: String?,
        callback: ((SnackbarResult) -> Unit)?,
    ) -> Unit,
    private val context: Context,
    private val screenNavController: NavController,
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            onShowSnackBar(
                context.getString(R.string.Car_Delete_Succeeded),
                null,
                null,
            )
        } else {
            onShowSnackBar(
                context.getString(R.string.Car_Delete_Failed),
                null,
                null,
            )
        }
        // This runs after either snackbar branch, so the screen is popped whether or not the
        // deletion succeeded.
        screenNavController.popBackStack()
    }
}
