package com.garnorex.roads.route.generation.modal

import androidx.compose.runtime.MutableState

/** Updates the public publish toggle state. */
internal class PublicToggleUpdater(
    private val isMadePublic: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /** Sets the public state value. */
    override fun invoke(value: Boolean) {
        // The switch's reported value is stored directly, not toggled.
        isMadePublic.value = value
    }
}
