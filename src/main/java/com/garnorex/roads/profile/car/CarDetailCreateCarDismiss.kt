/*
 * Dismisses the create-car modal by setting its shared visibility state to false.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CarDetailCreateCarDismiss(
    private val showCreateCarModal: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCreateCarModal.value = false
    }
}
