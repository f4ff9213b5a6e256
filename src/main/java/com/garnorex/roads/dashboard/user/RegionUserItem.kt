/*
 * Draws one user tile for a horizontal list, plus a shimmer placeholder tile for while data loads.
 * RegionUserItem stacks a bordered round avatar, a one-line name, a one-line @handle and an
 * optional reason chip in a column spaced 10dp apart. RegionUserLoadingItem keeps the same column,
 * spacing and avatar sizes but puts shimmer shapes where the avatar, the two text lines and the
 * chip would be. Both are stateless and share no data.
 */
package com.garnorex.roads.dashboard.user

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.shimmerBackground
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RoundImage

/**
 * Every field is nullable: a null name shows empty text, and a null tag leaves out the chip.
 */
@Composable
fun RegionUserItem(
    modifier: Modifier = Modifier,
    imageId: String?,
    name: String?,
    handle: String?,
    tag: String?,
    onClick: () -> Unit = {},
) {
    // The 70dp cap makes long names and handles ellipsize at one line instead of widening the
    // tile. The click area covers the whole column, including the gaps between children.
    Column(
        modifier = modifier
            .widthIn(max = 70.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null imageId still takes the 60dp slot as a Spacer, so the text lines sit at the same
        // height as in tiles that have an avatar.
        if (imageId != null) {
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.15f),
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The 52dp image inside the 60dp box leaves a 4dp ring on each side, (60 − 52) /
                // 2. The 2dp border fills half of that ring, so a 2dp gap remains between the
                // border and the image.
                RoundImage(imageId, Modifier.size(52.dp), 52.dp)
            }
        } else {
            Spacer(
                modifier = Modifier.size(60.dp)
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = name.orEmpty(),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.footnoteBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The "@" is added only when a handle exists, so "driver" becomes "@driver" and null
            // becomes "" rather than "@null".
            Text(
                text = handle?.let { "@$it" }.orEmpty(),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.footnote,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // Only null hides the chip; an empty tag string still renders one.
        if (tag != null) {
            RegionUserSuggestionReason(
                tag,
            )
        }
    }
}

/**
 * Unlike the real tile, this one has no click handler and no width cap; its width follows the 70dp
 * text bars.
 */
@Composable
fun RegionUserLoadingItem(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .border(
                    width = 2.dp,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.15f),
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .shimmerBackground(CircleShape),
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each bar is 11dp tall plus 4dp padding above and below, 19dp in all, standing in for
            // one line of text.
            Box(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .height(11.dp)
                    .width(70.dp)
                    .shimmerBackground(RectangleShape),
            )

            Box(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .height(11.dp)
                    .width(70.dp)
                    .shimmerBackground(RectangleShape),
            )
        }

        // The 50dp corner radius is more than half the 35dp height, so the ends come out fully
        // rounded as a pill in place of the reason chip.
        Box(
            modifier = Modifier
                .width(65.dp)
                .height(35.dp)
                .shimmerBackground(RoundedCornerShape(50.dp)),
        )
    }
}
