/*
 * Creates a new Boolean state set to false, and each call returns a distinct state object.
 */
package com.garnorex.roads.common.comment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InitialDeletedShowAnswers : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
