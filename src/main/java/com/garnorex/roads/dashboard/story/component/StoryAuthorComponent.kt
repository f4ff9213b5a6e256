/*
 * Renders a story's author credit as one row: a bold localized author label followed by the author
 * name in regular footnote type, both using the theme's onBackground color. The two preview
 * functions wrap the row in the app theme with a sample name.
 */
package com.garnorex.roads.dashboard.story.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun StoryAuthorComponent(authorName: String, modifier: Modifier = Modifier) {
    // The caller's modifier is applied only to the Row, so placement can be changed without
    // affecting either text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.General_Author),
            style = RoadsByPorscheTheme.typography.footnoteBold,
            color = MaterialTheme.colorScheme.onBackground
        )

        // A fixed 4dp gap keeps the label and the name from touching.
        Spacer(modifier = Modifier.width(4.dp))

        Text(
            style = RoadsByPorscheTheme.typography.footnote,
            text = authorName,
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}

@Composable
@Preview
fun StoryAuthorComponentPreview() {
    RoadsByPorscheTheme {
        StoryAuthorComponent("Roads Roads")
    }
}

@Composable
@Preview
fun StoryAuthorComponentPreviewDark() {
    RoadsByPorscheTheme(
    ) {
        StoryAuthorComponent("Roads Roads")
    }
}
