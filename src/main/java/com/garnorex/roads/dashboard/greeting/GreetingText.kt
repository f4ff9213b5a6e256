/*
 * Renders the dashboard welcome line as white HTML text. It picks the salutation for the current
 * clock period and formats the user's name into it.
 */
package com.garnorex.roads.dashboard.greeting

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.dashboard.greeting.GreetingMoment.Companion.now

import de.charlex.compose.HtmlText

@Composable
fun GreetingText(
    displayName: String?,
    modifier: Modifier = Modifier
) {
    // A null name becomes an empty string, so the format argument is always a string.
    val safeUserName = displayName ?: ""

    HtmlText(
        modifier = modifier,
        text = stringResource(
            id = GreetingSalutation.getStringIdFor(
                moment = now()
            ),
            safeUserName,
        ),
        color = Color.White,
        style = RoadsByPorscheTheme.typography.title2Regular,
    )
}
