/*
 * Renders a route's search tags as a capsule of "#tag" labels. RouteTagList trims the list to at
 * most maxTags entries and hands it either to a single Row or to a wrapping FlowRow, and both draw
 * the same tinted rounded background. Each label goes through RouteTagText, which dims the "#"
 * prefix and keeps the label to one line. The preview builds three sample tags and shows the
 * single-line form inside the app theme.
 */
package com.garnorex.roads.route

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garnorex.roads.backend.searchtag.RouteTagName
import com.garnorex.roads.backend.searchtag.RouteTagText
import com.garnorex.roads.backend.searchtag.SearchTagDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

import kotlin.math.min

@Composable
fun RouteTagList(
    tags: List<SearchTagDTO>,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.White,
    containerColor: Color = Color.Black,
    multiline: Boolean = false,
    maxTags: Int = 3
) {
    // Keyed on tags and maxTags, so the slice is recomputed only when either changes. With 5 tags
    // and maxTags 3 it keeps indices 0 to 2, and with 2 tags it keeps both. maxTags must not be
    // negative, since subList then gets a negative end and throws.
    val visibleTags = remember(tags, maxTags) {
        tags.subList(0, min(maxTags, tags.size))
    }

    // Both branches get the same trimmed list, colors and modifier; only the layout differs.
    if (multiline) {
        MultiLineRouteTagList(
            tags = visibleTags,
            modifier = modifier,
            contentColor = contentColor,
            containerColor = containerColor,
        )

    } else {
        SingleLineRouteTagList(
            tags = visibleTags,
            modifier = modifier,
            contentColor = contentColor,
            containerColor = containerColor,
        )
    }
}

@Composable
fun SingleLineRouteTagList(
    tags: List<SearchTagDTO>,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.White,
    containerColor: Color = Color.Black
) {
    Row(
        modifier = modifier.background(
            containerColor.copy(alpha = 0.1f),
            RoundedCornerShape(48.dp)
        )
            .padding(horizontal = 10.dp, vertical = 7.5.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Unweighted tags are measured first at their full width, and the weighted last tag then
        // gets what remains, so on a narrow row the earlier tags stay whole and only the last one
        // shows an ellipsis.
        tags.forEachIndexed { index, tag ->
            RouteTagText(
                text = tag.name.text.text,
                color = contentColor,
                // Only the last tag may shrink, so it is the one that gets ellipsized
                modifier = Modifier.then(
                    if (index == tags.lastIndex) Modifier.weight(
                        1f,
                        fill = false
                    ) else Modifier
                ),
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MultiLineRouteTagList(
    tags: List<SearchTagDTO>,
    modifier: Modifier = Modifier,
    contentColor: Color = Color.White,
    containerColor: Color = Color.Black
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        FlowRow(
            modifier = modifier.background(
                containerColor.copy(alpha = 0.1f),
                RoundedCornerShape(48.dp)
            )
                .padding(horizontal = 10.dp, vertical = 7.5.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            tags.forEach {
                RouteTagText(
                    text = it.name.text.text,
                    color = contentColor,
                    modifier = Modifier.padding(horizontal = 2.5.dp),
                )
            }
        }
    }
}

@Composable
fun RouteTagText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    overflow: TextOverflow? = null
) {
    Text(
        text = buildAnnotatedString {
            // The "#" prefix is drawn at 30% of the content color so that the tag name stands out.
            withStyle(SpanStyle(color = color.copy(alpha = 0.3f))) {
                append("#")
            }

            withStyle(SpanStyle(color = color)) {
                append(text)
            }
        },
        modifier = modifier,
        overflow = overflow ?: TextOverflow.Clip,
        maxLines = 1,
        style = RoadsByPorscheTheme.typography.caption2.copy(
            fontStyle = FontStyle.Italic
        ),
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun RouteTagListPreview() {
    val data = listOf("curvy", "great slopee", "high speed")

    // Each sample tag uses its index as the id and the same string for both text fields of its
    // name.
    val routeTags = List(3) {
        SearchTagDTO(
            it.toString(),
            name = RouteTagName(
                text = RouteTagText("de", true, data[it], "de", data[it])
            ),
        )
    }

    RoadsByPorscheTheme {
        // Uses the default settings, which give the single-line layout with at most three tags.
        RouteTagList(routeTags)
    }
}
