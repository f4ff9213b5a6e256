/*
 * Turns the location search modal off by setting the given state to false.
 */
package com.garnorex.roads.route.editor

import androidx.compose.runtime.MutableState

private class DismissLocationSearchAction(
    private val showLocationSearchModal: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showLocationSearchModal.value = false
    }
}
