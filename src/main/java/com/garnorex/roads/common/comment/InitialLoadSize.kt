/*
 * Creates a new int state starting at 5, and each call returns a distinct state object.
 */
package com.garnorex.roads.common.comment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object InitialLoadSize : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(5)
}
