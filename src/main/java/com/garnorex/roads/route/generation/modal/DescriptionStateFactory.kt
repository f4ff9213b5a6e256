package com.garnorex.roads.route.generation.modal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the description input state. */
internal class DescriptionStateFactory(
    private val description: String,
) : () -> MutableState<String> {
    /** Returns initial description state. */
    override fun invoke(): MutableState<String> {
        // Each call returns a new state seeded with the description given at construction.
        return mutableStateOf(description)
    }
}
