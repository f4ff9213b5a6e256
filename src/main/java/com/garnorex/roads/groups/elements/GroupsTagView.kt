/*
 * Draws a single pill of tags on a faint translucent rounded background, with each tag as italic
 * caption text behind a dimmed "# " prefix. One Row holds one Text per tag, in list order. The
 * private size constants below are shared by the row and its texts. Two previews render it inside
 * the app theme with a fixed sample list.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun GroupsTagView(
    tags: List<String>,
    modifier: Modifier = Modifier
) {
    // The row is fixed at 30dp high with Top alignment, and each Text adds 7dp of vertical
    // padding, which places the text inside the pill. An empty list still draws an empty 20dp-wide
    // pill from the side padding alone.
    Row(
        modifier = modifier
            .background(
                color = Color.Black.copy(alpha = 0.05f),
                shape = RoundedCornerShape(ROUND_CORNER)
            )
            .padding(horizontal = HORIZONTAL_PADDING, vertical = 0.dp)
            .height(30.dp),
        horizontalArrangement = Arrangement.spacedBy(HORIZONTAL_PADDING),
        verticalAlignment = Alignment.Top
    ) {
        // Nothing here wraps or scrolls, so every tag is laid out on one line whatever the
        // available width.
        tags.forEach { tag ->
            // Dimmed "# " prefix followed by the tag name in full color
            val annotatedString = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
                    )
                ) {
                    append("# ")
                }
                withStyle(
                    style = SpanStyle(
                        color = MaterialTheme.colorScheme.onBackground
                    )
                ) {
                    append(tag)
                }
            }

            Text(
                text = annotatedString,
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = VERTICAL_TEXT_PADDING),
                style = RoadsByPorscheTheme.typography.caption2.copy(
                    fontStyle = FontStyle.Italic
                )
            )
        }
    }
}

private val HORIZONTAL_PADDING = 10.dp
private val VERTICAL_TEXT_PADDING = 7.dp
/**
 * At 25dp the corner radius is more than half the 30dp height, so the pill's ends are fully round.
 */
private val ROUND_CORNER = 25.dp

@Preview(showBackground = true)
@Composable
fun GroupTagsViewPreview() {
    RoadsByPorscheTheme {
        GroupsTagView(
            tags = listOf("Hiking", "Adventure", "Outdoors")
        )
    }
}

/**
 * This preview passes the same arguments as the one above and differs only in having no preview
 * background.
 */
@Preview
@Composable
fun GroupTagsViewPreviewDark() {
    RoadsByPorscheTheme {
        GroupsTagView(
            tags = listOf("Hiking", "Adventure", "Outdoors")
        )
    }
}
