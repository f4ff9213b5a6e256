/*
 * Draws a 40dp circular avatar, either loaded through RoundImage or shown as a cropped placeholder
 * drawable, and can overlay a rounded column of status badges on its bottom-right corner. An outer
 * Box stacks the two layers, and each badge is tinted with the theme's onBackground so it stands
 * out against the column's background colour.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.common.ui.image.RoundImage

/**
 * Side length in dp of each badge's layout box, which iconPadding can only shrink the glyph
 * inside.
 */
const val ICON_SIZE = 12

/**
 * Displays a user avatar (or fallback) overlaid by small status badge icons.
 *
 * @param pictureId      ID of the avatar photograph, or null or empty to show a placeholder.
 * @param statusBadgeIcons Drawable resource IDs to stack vertically in the badge overlay.
 *                       The container is only shown when this list is non-empty.
 * @param iconPadding    Extra padding in dp added to each badge icon (default 0).
 */
@Composable
fun RoundStatusIcon(
    pictureId: String?,
    statusBadgeIcons: List<Int>,
    iconPadding: Int = 0
) {
    // Wraps its children, so it grows past 40dp if the badge column is taller or wider than the
    // avatar.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Clipping comes before size, so whichever image is drawn is cut to the 40dp circle.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Both null and "" fall to the placeholder, but a blank string such as " " still goes
            // to RoundImage.
            if (!pictureId.isNullOrEmpty()) {
                RoundImage(
                    pictureId = pictureId,
                    modifier = Modifier
                        .fillMaxSize(1f)
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.profile_bg),
                    contentDescription = "",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize(1f)
                )
            }
        }

        // With 2 badges the column is 3+12+2+12+3 = 32dp tall, so it fits inside the avatar's
        // lower edge.
        if (statusBadgeIcons.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .background(
                        MaterialTheme.colorScheme.background,
                        RoundedCornerShape(25.dp)
                    )
                    .padding(3.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Spacers go only between icons, so n badges get n-1 gaps of 2dp.
                statusBadgeIcons.forEachIndexed { index, icon ->
                    if (index != 0) Spacer(modifier = Modifier.height(2.dp))
                    // Padding follows size, so iconPadding = 2 leaves an 8dp glyph inside the 12dp
                    // box.
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = "",
                        modifier = Modifier
                            .size(ICON_SIZE.dp)
                            .padding(iconPadding.dp),
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
            }
        }
    }
}
