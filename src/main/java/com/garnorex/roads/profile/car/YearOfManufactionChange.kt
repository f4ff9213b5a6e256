/*
 * Converts typed year text into a Date and writes it into the hoisted nullable Date state for the
 * year of manufacture.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import java.util.Calendar
import java.util.Date

internal class YearOfManufactionChange internal constructor(
    private val selectedYearOfManufactionState: MutableState<Date?>
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        // Empty or non-numeric input leaves the year unchanged.
        val year = input.toIntOrNull() ?: return
        // Only the year is replaced, so the month, day and time come from the current moment in
        // the default time zone. Input "1987" on 5 June gives 5 June 1987. A lenient Calendar
        // moves 29 February to 1 March in a non-leap year.
        selectedYearOfManufactionState.value = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
        }.time
    }
}
