/*
 * Shows the registration date picker by writing true into the shared flag it was built with.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CreateCarModalRegistrationDateOpen(
    private val showRegistrationDatePickerDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRegistrationDatePickerDelegate.value = true
    }
}
