package com.garnorex.roads.route.editor

import androidx.compose.runtime.MutableFloatState

import kotlin.math.max

class EditTravelTimeChanged(private val travelTime: MutableFloatState) : (Float) -> Unit {
    // Clamps the travel time to a minimum of 0.5
    override fun invoke(time: Float) {
        // Values below 0.5, negatives included, become 0.5; larger values pass through unchanged.
        travelTime.floatValue = max(0.5f, time)
    }
}
