/*
 * Draws a rounded, outlined button with a transparent fill, a text label and optional composable
 * icons on either side. One color tints both the border and the label, and the whole padded box is
 * the click target, which is disabled when active is false.
 */
package com.garnorex.roads.common.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun OutlineButton(
    label: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = RoadsByPorscheTheme.typography.subHeadline,
    color: Color = MaterialTheme.colorScheme.onBackground,
    iconLeft: (@Composable () -> Unit)? = null,
    iconRight: (@Composable () -> Unit)? = null,
    horizontalPadding: Dp = 15.dp,
    verticalPadding: Dp = 10.dp,
    borderRadius: Dp = 10.dp,
    borderWidth: Dp = 1.dp,
    active: Boolean = true,
    contentAlignment: Alignment = Alignment.Center,
    iconSpacing: Dp = 5.dp,
    onClick: () -> Unit = {},
) {
    // Modifier order matters: clipping comes before clickable so the press ripple stays inside the
    // rounded corners, and padding comes after clickable and border so the padded area is still
    // clickable and sits inside the outline.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(borderRadius))
            .background(Color.Transparent, shape = RoundedCornerShape(borderRadius))
            .border(borderWidth, color, RoundedCornerShape(borderRadius))
            .clickable(enabled = active, onClick = onClick)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        contentAlignment = contentAlignment
    ) {
        // A null icon emits nothing, so spacedBy adds iconSpacing only between the items that are
        // actually shown.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(iconSpacing)){
            iconLeft?.invoke()

            // Only the label takes the color parameter; the icons keep their own colors.
            Text(
                text = label,
                color = color,
                style = textStyle,
            )

            iconRight?.invoke()
        }
    }
}

@Preview
@Composable
fun OutlineButtonPreview() {
    RoadsByPorscheTheme {
        // This preview uses every default: 15 by 10 dp padding, a 1 dp border, 10 dp corners and
        // the onBackground color.
        OutlineButton(label = "Button")
    }
}
