/*
 * Builds a current-location button: a 50dp-tall hollow button with a localized title and a small
 * ring-and-dot icon drawn in the theme's brand red. The button passes its click callback straight
 * through, and the icon is an outer circle outline holding a centered filled dot. Preview
 * functions render the light and dark variants.
 */
package com.garnorex.roads.common.ui.button

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun CurrentLocationButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Height is fixed at 50dp on top of the caller's modifier, and the icon is 16dp.
    HollowButton(
        modifier = modifier.height(50.dp),
        content = { CurrentLocationIcon(modifier = Modifier.size(16.dp)) },
        text = stringResource(id = R.string.Dashboard_LocationSelection_CurrentLocation_Title),
        onClick = onClick,
    )
}

@Preview
@Composable
fun CurrentLocationButtonPreview() {
    CurrentLocationButton()
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CurrentLocationButtonPreviewDark() {
    // Reuses the light preview, so the two differ only by the night uiMode on this annotation.
    CurrentLocationButtonPreview()
}

@Composable
fun CurrentLocationIcon(modifier: Modifier = Modifier) {
    // The transparent circular background leaves only the 1.1dp red ring visible, filling whatever
    // size the caller gives.
    Box(
        modifier = modifier
            .fillMaxSize(1f)
            .background(
                color = Color.Transparent,
                shape = CircleShape
            )
            .border(
                1.1.dp,
                color = RoadsByPorscheTheme.colorScheme.brandRed,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The filled dot takes 31.25% of the ring's size, so a 16dp icon gets a 5dp dot, kept
        // centered by contentAlignment.
        Box(
            modifier = Modifier
                .background(
                    color = RoadsByPorscheTheme.colorScheme.brandRed,
                    shape = CircleShape
                )
                .fillMaxSize(0.3125f)
        )
    }
}

@Preview
@Composable
fun CurrentLocationIconPreview() {
    // Matches the 16dp size the button uses.
    CurrentLocationIcon(Modifier.size(16.dp))
}
