/*
 * Acts as a plain no-argument callback that confirms a date picker choice by reporting it, then
 * requesting dismissal.
 */
package com.garnorex.roads.profile.car

import androidx.compose.material3.DatePickerState

internal class CreateCarModalDatePickerConfirm(
    private val onSelect: (milliseconds: Long?) -> Unit,
    private val state: DatePickerState,
    private val onDismissRequest: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The value is null when no date is selected, and it is reported before the dismiss
        // request runs.
        onSelect(state.selectedDateMillis)
        onDismissRequest()
    }
}
