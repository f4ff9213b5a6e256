package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import java.util.Date

internal class CreateCarModalRegistrationDateSelected(
    private val selectedRegistrationDateDelegate: MutableState<Date?>
) : (Long?) -> Unit {
    override fun invoke(selectedDateMillis: Long?) {
        // Null keeps the previous date; otherwise it is taken as epoch milliseconds.
        @Suppress("Destructure")
        if (selectedDateMillis != null) selectedRegistrationDateDelegate.value =
            Date(selectedDateMillis)
    }
}
