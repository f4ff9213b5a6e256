/*
 * Each call creates a new Compose state whose cardinal direction starts as null, so no direction
 * begins selected.
 */
package com.garnorex.roads.route.editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.garnorex.roads.common.map.CardinalDirection

class DirectionSelectedCardinalDirection : () -> MutableState<CardinalDirection?> {
    override fun invoke(): MutableState<CardinalDirection?> =
        mutableStateOf(null)
}
