package com.garnorex.roads.common.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * [RoundIcon] displays a circular background with a white icon.
 *
 * @param iconId The resource ID of the icon to display.
 * @param modifier The [Modifier] used to style the layout of the icon.
 */
@Composable
fun RoundIcon(iconId: Int, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so a size set there constrains the later 20dp and takes
    // precedence over it.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .size(20.dp)
            .background(Color.Black, shape = CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The empty content description means accessibility services read no label for this icon.
        // fillMaxWidth with aspectRatio(1f) keeps it square across the box, and align(Center)
        // overrides the TopStart default.
        Icon(
            painterResource(iconId),
            "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .align(Alignment.Center),
            tint = Color.White
        )
    }
}
