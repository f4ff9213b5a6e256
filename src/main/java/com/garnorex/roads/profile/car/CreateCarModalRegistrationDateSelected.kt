package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import java.util.Date

internal class CreateCarModalRegistrationDateSelected(
    private val selectedRegistrationDateDelegate: MutableState<Date?>
) : (Long?) -> Unit {
    override fun invoke(l: Long?) {
        // Null keeps the previous date; otherwise l is taken as epoch milliseconds.
        @Suppress("Destructure")
        if (l != null) selectedRegistrationDateDelegate.value =
            Date(l)
    }
}
