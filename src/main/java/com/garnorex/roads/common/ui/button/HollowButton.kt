/*
 * Draws a bordered, rounded, clickable row that puts the caller's content before one line of text.
 * The horizontal padding sits inside the clickable area, so the whole padded row reacts to taps.
 * The row sets no height of its own, so it is as tall as its content unless the modifier says
 * otherwise.
 */
package com.garnorex.roads.common.ui.button

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Outlined button with a leading content slot (usually an icon) and a one-line text.
 */
@Composable
fun HollowButton(
    content: @Composable () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Clip comes before clickable so the ripple stays inside the rounded corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f), RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content is measured first and the text gets the width that is left, so a long text
        // is cut with an ellipsis rather than pushing the content out.
        content()
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.subHeadline,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
