/*
 * Draws a rounded, red-outlined notice card with an icon and title row above a faded body text.
 * The caller supplies the icon resource, title and body, and taps reach onClick only when
 * clickable is true.
 */
package com.garnorex.roads.common.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun RoadsNotice(
    modifier: Modifier = Modifier,
    iconId: Int,
    title: String,
    text: String,
    clickable: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Clip comes before clickable so the press ripple stays inside the 15dp corners. Padding comes
    // last, so the border sits on the outer edge and the content is inset 20dp inside it.
    Column(
        modifier = modifier
            .clip(shape = RoundedCornerShape(15.dp))
            .clickable(enabled = clickable, onClick = onClick)
            .border(
                width = 1.5.dp,
                color = RoadsByPorscheTheme.colorScheme.brandRed,
                shape = RoundedCornerShape(15.dp)
            )
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconId),
                contentDescription = "",
                tint = RoadsByPorscheTheme.colorScheme.brandRed
            )
            Text(
                text = title,
                color = RoadsByPorscheTheme.colorScheme.brandRed,
                style = RoadsByPorscheTheme.typography.subHeadlineBold
            )
        }
        // The body text is drawn in Material onBackground at 40% alpha, so it sits lighter than
        // the red title. Full width lets long text wrap across the whole card, while the row above
        // is only as wide as its content.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
            style = RoadsByPorscheTheme.typography.subHeadline
        )
    }
}
