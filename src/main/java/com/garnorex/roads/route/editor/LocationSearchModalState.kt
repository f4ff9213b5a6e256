/*
 * Creates a fresh Compose state flag, starting false, for whether location search shows.
 */
package com.garnorex.roads.route.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object LocationSearchModalState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
