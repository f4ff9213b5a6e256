/*
 * Invoking this callback sets the shared loaded state flag to true.
 */
package com.garnorex.roads.route.preview3d

import androidx.compose.runtime.MutableState

class MarkRoute3DPreviewLoaded(private val loaded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        loaded.value = true
    }
}
