/*
 * Shows a route's length and duration in one row: a length entry, then a faint diagonal divider,
 * then a duration entry. The length arrives in metres and is shown as whole kilometres, and the
 * duration arrives in seconds and is formatted for the device's first locale. Callers can change
 * the row's spacing and vertical alignment.
 */
package com.garnorex.roads.route

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.route.detail.preview.RoutePreviewEntry
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.DurationFormat

@Composable
fun RouteShortInfo(
    length: Int,
    duration: Int,
    modifier: Modifier = Modifier.Companion,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
) {
    // Length is given in metres, duration in seconds.
    val roundedLength = (length / 1000f).roundToInt()

    val context = LocalContext.current
    // The first entry of the configuration's locale list is used, so the duration text follows the
    // device's primary language.
    val locale = context.resources.configuration.locales[0]

    // Seconds become a kotlin Duration, so 5400 becomes 1h30m, and that Duration is formatted with
    // MINUTE as the unit argument.
    val formattedDuration = DurationFormat(locale)
        .format(duration.toDuration(DurationUnit.SECONDS), DurationFormat.Unit.MINUTE)

    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // The length value is the rounded number with a literal km suffix.
        RoutePreviewEntry(
            "${roundedLength} km",
            stringResource(R.string.GeneratorRoute_Fact_Length),
            R.drawable.ic_distance
        )

        // The divider is tinted with the theme's onBackground colour and drawn at 15% opacity.
        Image(
            painter = painterResource(id = R.drawable.ic_diagonal_divider),
            contentDescription = "",
            alpha = 0.15f,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
        )

        RoutePreviewEntry(
            formattedDuration,
            stringResource(R.string.GeneratorRoute_Fact_Duration),
            R.drawable.ic_stoppwatch
        )
    }
}
