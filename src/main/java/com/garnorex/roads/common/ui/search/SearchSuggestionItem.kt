/*
 * Draws one tappable search-suggestion row, 42dp tall, with an icon, a label and an optional
 * bottom divider. The icon depends on the search type. In the label, the first case-insensitive
 * match of the query is drawn in full color and the rest at 0.4 alpha. A preview renders several
 * rows to show match positions and both icon types.
 */
package com.garnorex.roads.common.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.location.SearchType

@Composable
fun SearchSuggestionItem(
    highlight: String,
    label: String?,
    modifier: Modifier = Modifier,
    type: SearchType = SearchType.LOCATION,
    showDivider: Boolean = false,
    color: Color = MaterialTheme.colorScheme.onBackground,
    onClick: () -> Unit = {}
) {
    // A null label becomes an empty string, so no match is found and nothing is highlighted,
    // unless the highlight is empty too.
    val text = label?.toString().orEmpty()
    // Only the first occurrence is found, and the result is -1 when there is none. An empty
    // highlight returns 0, which makes endIndex 0, so the whole label lands in the dimmed tail.
    val startIndex = remember(highlight, label) {
        text.indexOf(highlight, 0, true)
    }
    // For "pre" in "Preise", the start is 0 and the end is 3, so "Pre" is drawn in full color and
    // "ise" is dimmed. This uses the same remember keys as startIndex, so both values always
    // recompute together.
    val endIndex = remember(highlight, label) { startIndex + highlight.length }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(42.dp)
            .clickable(onClick = onClick)
    ) {
        // The weighted Box takes whatever height the divider leaves in the 42dp column. This keeps
        // the divider at the bottom and the icon and text vertically centered above it.
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The when has no else branch, so each SearchType constant must have a drawable
                // here or this will not compile.
                val icon = remember(type) {
                    when (type) {
                        SearchType.LOCATION -> R.drawable.ic_poi_20
                        SearchType.ROUTE -> R.drawable.ic_start_navigation_light
                    }
                }
                // Route icons use Color.Unspecified, so they keep the drawable's own colors, while
                // location icons are tinted with the given color.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier = Modifier.padding(horizontal = 5.dp),
                    tint = if (type == SearchType.ROUTE) Color.Unspecified else color
                )
                Text(
                    // The case-insensitive match of highlight is shown in full color, the rest dimmed
                    text = buildAnnotatedString {
                        // The prefix and suffix spans are skipped when they would be empty. When
                        // there is no match, the else branch dims the entire label.
                        if (startIndex >= 0) {
                            if (startIndex > 0) {
                                withStyle(style = SpanStyle(color = color.copy(alpha = 0.4f))) {
                                    append(text.substring(0, startIndex))
                                }
                            }
                            withStyle(style = SpanStyle(color = color)) {
                                append(text.substring(startIndex, endIndex))
                            }
                            if (endIndex < text.length) {
                                withStyle(style = SpanStyle(color = color.copy(alpha = 0.4f))) {
                                    append(text.substring(endIndex))
                                }
                            }
                        } else {
                            withStyle(style = SpanStyle(color = color.copy(alpha = 0.4f))) {
                                append(text)
                            }
                        }
                    },
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = color.copy(alpha = 0.4f),
                    style = RoadsByPorscheTheme.typography.body
                )
            }
        }
        // The divider is drawn inside the fixed 42dp, so turning it on does not change the row's
        // height.
        if (showDivider) {
            HorizontalDivider(thickness = 1.dp, color = color.copy(alpha = 0.15f))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SearchSuggestionItemPreview() {
    RoadsByPorscheTheme {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            // Matching ignores case, so "pre" highlights "Pre" at the start of the label.
            SearchSuggestionItem("pre", "Preise", modifier = Modifier.fillMaxWidth())
            // Only the first "o" in the label is highlighted, and later occurrences stay dimmed.
            SearchSuggestionItem(
                "o", "Sample Street 1, 12345 Sampletown", modifier = Modifier.fillMaxWidth()
            )
            SearchSuggestionItem(
                "Samp", "Sample Street, Sampletown", modifier = Modifier.fillMaxWidth()
            )
            // This row uses the route type, so it shows the untinted navigation icon instead of
            // the tinted point-of-interest icon.
            SearchSuggestionItem(
                "Mon",
                "Montreal",
                modifier = Modifier.fillMaxWidth(),
                type = SearchType.ROUTE
            )
        }
    }
}
