/*
 * Sets the shared firstTime flag to false once text generation is under way; otherwise the flag is
 * left unchanged.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.runtime.MutableState

class RouteSaveFirstTimeReset(
    private val isGeneratingTexts: Boolean,
    private val firstTime: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (isGeneratingTexts && firstTime.value) {
            firstTime.value = false
        }
    }
}
