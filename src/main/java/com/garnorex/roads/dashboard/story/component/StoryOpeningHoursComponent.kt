/*
 * Renders a story's opening-hours block: a localized heading followed by one row per rule, each
 * row showing an optional date, a bold day label and the hours. The first overload takes a generic
 * story element and does nothing unless it is an opening-hours element. For such an element it
 * maps the rules to OpeningHoursInformation values, turning null texts into empty strings, and
 * passes the list to the second overload. That overload lays out the column and calls
 * OpeningHoursDetailView once per entry. The preview functions feed it fixed sample lists.
 */
package com.garnorex.roads.dashboard.story.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.backend.story.model.response.OpeningHoursElementResponseDTO
import com.garnorex.roads.backend.story.model.response.StoryElementDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Entry point for any story element; an element of another type emits nothing, so the given
 * modifier is never applied for it.
 */
@Composable
internal fun StoryOpeningHoursComponent(
    item: StoryElementDTO,
    modifier: Modifier = Modifier
) {
    if (item is OpeningHoursElementResponseDTO) {
        // The mapping is remembered per item, so a different item passed here later is re-mapped
        // and its rules are shown.
        val openingHours = remember(item) {
            // Null texts become empty strings so that OpeningHoursDetailView can test for
            // emptiness; a rule whose date text is null therefore shows no date.
            item.rules.map { rule ->
                OpeningHoursInformation(
                    dateString = rule.dateText.text ?: "",
                    dayString = rule.dayText.text ?: "",
                    hoursString = rule.hoursText.text ?: ""
                )
            }
        }
        // Resolves to the list overload below because the argument is a List, not a
        // StoryElementDTO.
        StoryOpeningHoursComponent(openingHours, modifier)
    }
}

@Composable
internal fun StoryOpeningHoursComponent(
    openingHours: List<OpeningHoursInformation>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.Story_OpeningTimes),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.subHeadlineBold
        )

        // Fixed gap between the heading and the first row.
        Spacer(modifier = Modifier.height(8.dp))

        // An empty list still shows the heading and its spacer; every row, the last included, is
        // followed by a 5 dp spacer, so the column ends with trailing space.
        openingHours.forEach { openingHoursDay ->
            OpeningHoursDetailView(
                dateString = openingHoursDay.dateString,
                dayString = openingHoursDay.dayString,
                hoursString = openingHoursDay.hoursString
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
    }
}

@Composable
internal fun OpeningHoursDetailView(
    dateString: String,
    dayString: String,
    hoursString: String
) {
    // With a fixed 200 dp width and SpaceBetween, the texts are pushed apart: with an empty date
    // the day sits at the left edge and the hours at the right, and with a date the day lands
    // between them.
    Row(
        modifier = Modifier.width(200.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // An empty date emits no Text at all, so the row lays out two children instead of three.
        if (dateString.isNotEmpty()) {
            Text(
                text = dateString,
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.footnote
            )
        }

        Text(
            text = dayString,
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.footnoteBold
        )


        Text(
            text = hoursString,
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.footnote
        )
    }
}

@PreviewAll
@Composable
internal fun StoryOpeningHoursComponentPreview() {
    RoadsByPorscheTheme {
        // All sample rows have empty dates, so only the two-text row layout is shown here.
        StoryOpeningHoursComponent(
            listOf(
                OpeningHoursInformation(
                    dateString = "",
                    dayString = "Mo.",
                    hoursString = "9:00 AM to 10:00 PM"
                ),
                OpeningHoursInformation(
                    dateString = "",
                    dayString = "Tue.",
                    hoursString = "9:00 AM to 10:00 PM"
                ),
                OpeningHoursInformation(
                    dateString = "",
                    dayString = "Wed.",
                    hoursString = "CLOSED"
                ),
            )
        )
    }
}

/**
 * Draws the same three sample rows as the preview above, inside the app theme.
 */
@Composable
internal fun StoryOpeningHoursComponentPreviewDark() {
    RoadsByPorscheTheme {
        StoryOpeningHoursComponent(
            listOf(
                OpeningHoursInformation(
                    dateString = "",
                    dayString = "Mo.",
                    hoursString = "9:00 AM to 10:00 PM"
                ),
                OpeningHoursInformation(
                    dateString = "",
                    dayString = "Tue.",
                    hoursString = "9:00 AM to 10:00 PM"
                ),
                OpeningHoursInformation(
                    dateString = "",
                    dayString = "Wed.",
                    hoursString = "CLOSED"
                ),
            )
        )
    }
}
