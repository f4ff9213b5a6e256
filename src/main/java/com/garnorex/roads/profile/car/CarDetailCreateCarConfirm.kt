/*
 * Confirming the create-car modal reloads this car's details and then hides the modal.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CarDetailCreateCarConfirm(
    private val carId: String?,
    private val viewModel: CarDetailViewModel,
    private val showCreateCarModal: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null carId skips the reload, but the modal is still closed.
        carId?.let { viewModel.loadDetails(it) }
        showCreateCarModal.value = false
    }
}
