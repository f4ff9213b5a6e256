/*
 * Checks title and description lengths against the configured limits and writes a new map of
 * per-input error messages into the errors state. It returns true only when that map is empty,
 * which matches the checkInput parameter of SaveButtonClickHandler.
 */
package com.garnorex.roads.route.generation.modal

import android.content.Context
import androidx.compose.runtime.MutableState
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.FormInput

/** Validates title and description inputs before saving. */
internal class RouteInputChecker(
    private val minTitleChars: Int,
    private val localContext: Context,
    private val maxTitleChars: Int,
    private val maxDescriptionChars: Int,
    private val selectedTitle: MutableState<String>,
    private val selectedDescription: MutableState<String>,
    private val errors: MutableState<Map<FormInput, String>>,
) : () -> Boolean {
    /** Returns true if all inputs are valid. */
    override fun invoke(): Boolean {
        // The map is rebuilt on every call, so errors that were corrected since the last check
        // drop out when it replaces the old map.
        val updatedErrors = mutableMapOf<FormInput, String>()

        // Both title bounds are inclusive: with min 3 and max 50, lengths 3 to 50 pass and a
        // 2-char title gets the minimum message. A title can carry at most one error.
        if (selectedTitle.value.length < minTitleChars) {
            updatedErrors[FormInput.TITLE] = localContext.getString(R.string.General_Error_Characters_Minimum, minTitleChars)
        } else if (selectedTitle.value.length > maxTitleChars) {
            updatedErrors[FormInput.TITLE] = localContext.getString(R.string.General_Error_Characters_Maximum, maxTitleChars)
        }

        // The description has no minimum, so an empty description passes.
        if (selectedDescription.value.length > maxDescriptionChars) {
            updatedErrors[FormInput.DESCRIPTION] = localContext.getString(R.string.General_Error_Characters_Maximum, maxDescriptionChars)
        }

        // The state is assigned even when the map is empty, which clears any earlier errors.
        errors.value = updatedErrors
        return updatedErrors.isEmpty()
    }
}
