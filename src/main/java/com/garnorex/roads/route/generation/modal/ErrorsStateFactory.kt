package com.garnorex.roads.route.generation.modal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.garnorex.roads.common.ui.FormInput

/** Creates the error map state for form inputs. */
internal object ErrorsStateFactory : () -> MutableState<Map<FormInput, String>> {
    /** Returns an empty error state. */
    override fun invoke(): MutableState<Map<FormInput, String>> {
        // Starts with no errors, so no field shows one before the first check.
        return mutableStateOf(emptyMap())
    }
}
