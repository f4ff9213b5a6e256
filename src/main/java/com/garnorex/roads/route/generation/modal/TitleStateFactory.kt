package com.garnorex.roads.route.generation.modal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the title input state. */
internal class TitleStateFactory(
    private val title: String,
) : () -> MutableState<String> {
    /** Returns initial title state. */
    override fun invoke(): MutableState<String> {
        // Each call returns a new state holding the given title unchanged.
        return mutableStateOf(title)
    }
}
