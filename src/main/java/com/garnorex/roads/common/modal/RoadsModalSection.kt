/*
 * Renders a titled modal section: a heading, an optional smaller description, then caller-supplied
 * content, stacked at full width. The title and description sit in an inner column spaced 5dp
 * apart, and that block sits 10dp above the content.
 */
package com.garnorex.roads.common.modal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun RoadsModalSection(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    content: @Composable() () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            space = 10.dp
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                space = 5.dp
            ),
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.title3
            )
            // When description is null no second Text is emitted, so the inner column holds only
            // the title and gains no extra 5dp gap.
            description?.let {
                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.footnote,
                )
            }
        }
        // The caller's content is drawn below the heading block, inside the outer column.
        content()
    }
}
