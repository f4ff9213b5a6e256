/*
 * Callback that sets the shared showLocationSearchModal state to true and never sets it back to
 * false.
 */
package com.garnorex.roads.route.editor

import androidx.compose.runtime.MutableState

internal class ShowLocationSearchAction(
    private val showLocationSearchModal: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showLocationSearchModal.value = true
    }
}
