/*
 * Hides the registration date picker by writing false into the shared flag it was built with.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CreateCarModalRegistrationDateDismiss(
    private val showRegistrationDatePickerDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRegistrationDatePickerDelegate.value = false
    }
}
