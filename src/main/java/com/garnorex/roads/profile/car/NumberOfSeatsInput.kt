package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class NumberOfSeatsInput(
    private val selectedNumberOfSeats: MutableState<Int>,
) : (String) -> Unit {
    /**
     * Any parsed integer is stored, including 0 or a negative value such as "-2".
     */
    override fun invoke(input: String) {
        // Input that is not a number (e.g. an emptied field) leaves the value unchanged.
        input.toIntOrNull()?.let { selectedNumberOfSeats.value = it }
    }
}
