/*
 * Re-runs checkInput only when the error map already has entries, discarding its Boolean result;
 * with an empty map it does nothing.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.runtime.MutableState
import com.garnorex.roads.common.ui.FormInput

class RouteSaveErrorCheck(
    private val checkInput: () -> Boolean,
    private val errors: MutableState<Map<FormInput, String>>,
) {
    suspend operator fun invoke() {
        if (!(errors.value.isEmpty())) {
            checkInput()
        }
    }
}
