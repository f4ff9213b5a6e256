/*
 * Returns a new boolean Compose state, initially false, whenever it is invoked.
 */
package com.garnorex.roads.common.modal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object VisibleState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
