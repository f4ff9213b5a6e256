/*
 * Draws a one-line separator: a calendar icon and a caption sit centered between two faint
 * horizontal rules. The caller passes in text that is already formatted. The two rules split the
 * leftover width equally. Two previews wrap the content in the app theme, one in light mode and
 * one in dark.
 */
package com.garnorex.roads.notification.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun TimeAgoItemView(text: String, modifier: Modifier = Modifier) {

    // The caller's modifier is applied outside this 15 dp vertical padding, which sets the gap
    // above and below the row.
    Row(
        modifier = modifier.padding(vertical = 15.dp, horizontal = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both rules have weight 1f, so each gets half of the width the icon and text leave. This
        // keeps the label centered.
        HorizontalDivider(
            modifier = Modifier.weight(1f), thickness = 1.dp,
            color = MaterialTheme.colorScheme.onBackground.copy(0.15f)
        )

        // The icon uses the same 0.4 alpha tint as the text, which is stronger than the 0.15 used
        // for the rules.
        Icon(painter = painterResource(id = R.drawable.ic_calendar), contentDescription = "", modifier = Modifier
            .padding(start = 10.dp,)
            .size(10.dp), tint = MaterialTheme.colorScheme.onBackground.copy(0.4f))

        // Weighted children are measured last, so the rules shrink first. Only text too long for
        // the row is cut off with an ellipsis on its single line.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 0.dp),
            color = MaterialTheme.colorScheme.onBackground.copy(0.4f),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = RoadsByPorscheTheme.typography.caption2,
        )

        HorizontalDivider(
            modifier = Modifier.weight(1f), thickness = 1.dp,
            color = MaterialTheme.colorScheme.onBackground.copy(0.15f)
        )


    }
}

@Preview
@Composable
fun TimeAgoItemViewPreview() {
    RoadsByPorscheTheme {
        //add composable and the params
    }
}

/**
 * Sets the night uiMode flag so the preview shows the dark color scheme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun TimeAgoItemViewPreviewDark() {
    RoadsByPorscheTheme {
        //add composable and the params
    }
}
