/*
 * Formats a Duration as space-separated localized counts with narrow ICU unit names. format walks
 * Unit from largest to smallest, takes each whole count from what remains, subtracts it and keeps
 * only positive counts. Anything below smallestUnit is dropped, not rounded.
 */
package unnamed

import android.icu.text.MeasureFormat
import android.icu.text.NumberFormat
import android.icu.util.MeasureUnit
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class DurationFormat(
    val locale: Locale = Locale.getDefault()
) {
    fun format(
        duration: Duration,
        smallestUnit: Unit = Unit.SECOND
    ): String {
        var remainder = duration
        val parts = mutableListOf<String>()

        // Iteration follows declaration order in Unit, so that order must stay largest to
        // smallest. For 90061 seconds: 1 day leaves 3661 s, 1 hour leaves 61 s, 1 minute leaves 1
        // s, then 1 second remains.
        for (unit in Unit.entries) {
            val component = calculateComponent(unit, remainder)
            remainder -= when (unit) {
                Unit.DAY -> component.toDuration(DurationUnit.DAYS)
                Unit.HOUR -> component.toDuration(DurationUnit.HOURS)
                Unit.MINUTE -> component.toDuration(DurationUnit.MINUTES)
                Unit.SECOND -> component.toDuration(DurationUnit.SECONDS)
                Unit.MILLISECOND -> component.toDuration(DurationUnit.MILLISECONDS)
            }

            val unitName = unitDisplayName(unit)
            if (component > 0) {
                parts += "${NumberFormat.getInstance(locale).format(component)} $unitName"
            }
            // Stop at the smallest requested unit; show zero in it if nothing was emitted
            if (unit == smallestUnit) {
                val zero = NumberFormat.getInstance(locale).format(0L)
                // This is reached only when every larger unit was zero. For example, 500 ms with
                // SECOND as smallest unit gives a zero count in seconds.
                if (parts.isEmpty()) {
                    parts += "$zero $unitName"
                }
                break
            }
        }
        return parts.joinToString(" ")
    }

    private fun calculateComponent(unit: Unit, remainder: Duration): Long {
        return when (unit) {
            Unit.DAY -> remainder.inWholeDays
            Unit.HOUR -> remainder.inWholeHours
            Unit.MINUTE -> remainder.inWholeMinutes
            Unit.SECOND -> remainder.inWholeSeconds
            Unit.MILLISECOND -> remainder.inWholeMilliseconds
        }
    }

    private fun unitDisplayName(unit: Unit): String {
        // A new narrow-width formatter is created on each call, using this instance's locale.
        val formatter = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW)

        return when (unit) {
            Unit.DAY -> formatter.getUnitDisplayName(MeasureUnit.DAY)
            Unit.HOUR -> formatter.getUnitDisplayName(MeasureUnit.HOUR)
            Unit.MINUTE -> formatter.getUnitDisplayName(MeasureUnit.MINUTE)
            Unit.SECOND -> formatter.getUnitDisplayName(MeasureUnit.SECOND)
            Unit.MILLISECOND -> formatter.getUnitDisplayName(MeasureUnit.MILLISECOND)
        }
    }

    enum class Unit {
        DAY, HOUR, MINUTE, SECOND, MILLISECOND
    }
}
