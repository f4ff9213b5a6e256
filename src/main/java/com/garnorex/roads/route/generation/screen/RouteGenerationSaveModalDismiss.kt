/*
 * Hides the save modal by setting the shared flag to false. Calling it again changes nothing.
 */
package com.garnorex.roads.route.generation.screen

import androidx.compose.runtime.MutableState

internal class RouteGenerationSaveModalDismiss(
    private val showSaveModal: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSaveModal.value = false
    }
}
