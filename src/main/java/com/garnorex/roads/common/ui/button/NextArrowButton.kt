/*
 * Draws a full-width, 60 dp tall rounded button that shows a single-line label followed by a right
 * chevron, centered as a pair. The caller chooses the border, fill and text colors, and the text
 * color also tints the chevron. The two previews show an outlined style and a filled style.
 */
package com.garnorex.roads.common.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * onClick defaults to a no-op, so the button still shows a ripple when tapped even if no handler
 * is passed.
 */
@Composable
fun NextArrowButton(
    label: String,
    borderColor: Color,
    fillColor: Color,
    fontColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The value 10 sets both the corner radius and the gap between the label and the chevron, so
    // changing it changes both.
    val radius = 10
    val arrangement = Arrangement.Center
    // The order of modifiers matters. Clip comes after background and border and before clickable,
    // which keeps the ripple inside the rounded corners. Padding comes last, so the 15 dp side
    // margins are also clickable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(fillColor, RoundedCornerShape(radius.dp))
            .border(
                width = 1.5.dp,
                color = borderColor,
                RoundedCornerShape(radius.dp),
            )
            .clip(RoundedCornerShape(radius.dp))
            .clickable {
                onClick()
            }
            .padding(PaddingValues(horizontal = 15.dp)),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With one line, no soft wrap and ellipsis overflow, a long label is cut off with an
        // ellipsis instead of wrapping to a second line.
        Text(
            label,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            color = fontColor,
            style = RoadsByPorscheTheme.typography.titleButton
        )
        Spacer(
            modifier = Modifier.width(radius.dp)
        )
        Icon(
            painter = painterResource(R.drawable.chevron_right),
            contentDescription = "",
            tint = fontColor,
        )
    }
}

/**
 * Shows the outlined style, with a transparent fill and the theme's brandRed used for the border
 * and the text.
 */
@Preview(showBackground = true)
@Composable
fun NextArrowButtonPreview() {
    RoadsByPorscheTheme {
        NextArrowButton(
            label = "My Trips",
            borderColor = RoadsByPorscheTheme.colorScheme.brandRed,
            fillColor = Color.Transparent,
            fontColor = RoadsByPorscheTheme.colorScheme.brandRed
        )
    }
}

/**
 * Shows the filled style, with a transparent border and the fill and text colors taken from the
 * Material color scheme.
 */
@Preview(showBackground = true)
@Composable
fun ActionButtonPreview() {
    RoadsByPorscheTheme {
        NextArrowButton(
            label = "Start",
            borderColor = Color.Transparent,
            fillColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            fontColor = MaterialTheme.colorScheme.inverseSurface
        )
    }
}
