package com.garnorex.roads.route.generation.modal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the public publishing state. */
internal class IsMadePublicStateFactory(
    private val isPublic: Boolean,
) : () -> MutableState<Boolean> {
    /** Returns initial public state. */
    override fun invoke(): MutableState<Boolean> {
        // Each call returns a new state seeded with the flag given at construction.
        return mutableStateOf(isPublic)
    }
}
