/*
 * Creates a new Compose integer state that starts at zero on every call.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object DefaultTabIndexFactory : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
