/*
 * Creates a new Compose string state, starting with empty text, on every call.
 */
package com.garnorex.roads.common.modal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SearchInputState : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
