/*
 * Draws a square white button with a shadow and a black share icon in its centre, and runs the
 * caller's action when tapped. A preview shows it with default arguments inside the app theme.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun ShareButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Width 60dp with aspect ratio 1 gives a 60×60 square. The shadow comes before the background,
    // so the white fill is drawn inside the same 10dp rounded shape. Because clickable is last,
    // the whole square takes the tap.
    Box(
        modifier = modifier
            .width(60.dp)
            .aspectRatio(1f)
            .shadow(10.dp, shape = RoundedCornerShape(10.dp))
            .background(Color.White)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // At 30dp the icon is half the button's width.
        Icon(
            painter = painterResource(id = R.drawable.ic_share),
            contentDescription = "",
            modifier = Modifier.size(30.dp),
            tint = Color.Black,
        )
    }
}

@Preview
@Composable
fun ShareButtonButtonPreview() {
    RoadsByPorscheTheme {
        // The default onClick does nothing, so tapping in the preview has no effect.
        ShareButton()
    }
}
