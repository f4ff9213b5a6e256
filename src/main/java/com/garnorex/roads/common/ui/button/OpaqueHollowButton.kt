/*
 * Draws a transparent, rounded, outlined button that calls onClick when tapped and shows an
 * optional one-line label in the theme's onBackground color. The two previews wrap it in the app
 * theme, and the second one only calls the first.
 */
package com.garnorex.roads.common.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Transparent button with a thin rounded outline; the label is drawn on a single line.
 */
@Composable
fun OpaqueHollowButton(label: String?, modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The caller's modifier comes first, so its size and padding sit outside the outline; clip
    // comes before clickable, so the touch ripple stays inside the rounded corners.
    Box(
        modifier = modifier
            .background(Color.Transparent, RoundedCornerShape(5.dp))
            .border(1.dp, MaterialTheme.colorScheme.onBackground, RoundedCornerShape(5.dp))
            .clip(RoundedCornerShape(5.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // With a null label the Box has no content, so its size comes only from the caller's
        // modifier.
        label?.let {
            // The padding sets the gap between text and outline, and long labels are cut to one
            // line ending in an ellipsis.
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = RoadsByPorscheTheme.typography.caption1
            )
        }
    }
}

@Preview
@Composable
fun OpaqueHollowButtonPreview() {
    RoadsByPorscheTheme {
        // No onClick is passed, so the default no-op lambda runs on tap.
        OpaqueHollowButton(label = "Hollow button preview")
    }
}

@Preview
@Composable
fun OpaqueHollowButtonPreviewDark() {
    OpaqueHollowButtonPreview()
}
