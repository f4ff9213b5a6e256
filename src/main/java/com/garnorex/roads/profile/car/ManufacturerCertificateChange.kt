/*
 * Callback for the manufacturer certificate checkbox that writes each checked value into the
 * hoisted nullable Boolean state.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class ManufacturerCertificateChange internal constructor(
    private val selectedManufacturerCertificateState: MutableState<Boolean?>
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        selectedManufacturerCertificateState.value = checked
    }
}
