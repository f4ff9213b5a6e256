/*
 * Shows a circular profile picture: a non-null picture id goes to RoundImage, otherwise a circular
 * placeholder with a faint user icon is drawn instead.
 */
package com.garnorex.roads.common.ui.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.garnorex.roads.R

@Composable
fun ProfileImage(
    pictureId: String?,
    maxWidth: Dp,
    modifier: Modifier = Modifier,
) {
    if (pictureId != null) {
        RoundImage(pictureId = pictureId, modifier = modifier, maxWidth = maxWidth)
    } else {
        // Clipped to a circle with two backgrounds, the opaque theme background first and then
        // onBackground at 10% alpha over it, so the grey tint looks the same whatever lies behind.
        Box(
            modifier = modifier
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.background)
                .background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f)),
            contentAlignment = Alignment.TopStart
        ) {
            // The icon spans 75% of the box width, stays square, and its own Center alignment puts
            // it in the middle.
            Icon(
                painter = painterResource(id = R.drawable.ic_user_20),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .aspectRatio(1.0f)
                    .align(Alignment.Center),
                tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)
            )
        }
    }
}
