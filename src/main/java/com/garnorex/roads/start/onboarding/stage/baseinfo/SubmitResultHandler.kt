/*
 * Turns a submit outcome into follow-up actions. On success it passes the current display name
 * onward. On failure it shows a short timeout toast and then reports the error.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.garnorex.roads.R

/**
 * Called when the submit operation completes.
 *
 * @param success Whether the submit was successful
 */
internal class SubmitResultHandler(
    private val onSubmit: (String) -> Unit,
    private val context: Context,
    private val onError: () -> Unit,
    private val displayName: MutableState<String>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // The name is read at invoke time, so it reflects the latest edit.
            onSubmit.invoke(displayName.value)
        } else {
            Toast.makeText(
                context,
                R.string.General_Error_Timeout_Text,
                Toast.LENGTH_SHORT
            ).show()
            onError.invoke()
        }
    }
}
