/*
 * Draws one row of the discover-routes list: a square, rounded thumbnail on the left, then the
 * title with optional duration and score metrics, and a hairline divider along the bottom. A
 * matching shimmer placeholder row is drawn while data loads. Neither row sets its own height; it
 * comes from the caller's modifier, and the thumbnail width follows that height.
 */
package com.garnorex.roads.dashboard.discover

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentDTO
import com.garnorex.roads.common.shimmerBackground
import com.garnorex.roads.common.ui.image.RouteImage

@Composable
fun DiscoverRoutesItem(
    pictureId: String?,
    title: String?,
    duration: Int?,
    score: Int?,
    environment: RouteEnvironmentDTO,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    onClick: () -> Unit = { },
) {
    // The whole row, thumbnail included, is the tap target; with the default onClick it still
    // takes taps but does nothing.
    Row(modifier.clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
        // The padding is applied before aspectRatio, so the square sits inside it. For an 80dp row
        // the thumbnail is 60dp square, and that 60dp is the maxWidth handed to RouteImage.
        BoxWithConstraints(
            Modifier
                .padding(top = 10.dp, end = 20.dp, bottom = 10.dp)
                .fillMaxHeight(1f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(5.dp))
        ) {
            RouteImage(Modifier.fillMaxSize(1f), pictureId = pictureId, maxWidth = maxWidth, environment = environment)
        }
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxHeight(1f)
                .weight(1f)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                // Weight 1f gives the title all width the metrics leave, which keeps the metrics
                // at the end. A null title shows as empty text, cut to two lines with an ellipsis.
                Text(
                    text = title ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier
                        .weight(1f),
                )
                // Each metric is added only when its value is non-null. A duration of 3 reads "3
                // h" and a score of 85 reads "85 %".
                duration?.let {
                    DiscoverRoutesItemMetric(
                        R.drawable.ic_stoppwatch,
                        label = "$it h"
                    )
                }
                score?.let {
                    DiscoverRoutesItemMetric(
                        R.drawable.ic_road_score,
                        label = "$it %"
                    )
                }
            }

            // The divider is always laid out; showDivider only sets its alpha to 0, so rows with
            // and without a divider keep the same layout.
            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomStart),
                thickness = Dp.Hairline,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = if (showDivider) .15f else 0f)
            )
        }
    }

}

/**
 * Placeholder with the same thumbnail geometry as DiscoverRoutesItem; its divider is always
 * visible.
 */
@Composable
fun LoadingDiscoverRoutesItem(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .padding(top = 10.dp, end = 20.dp, bottom = 10.dp)
                .fillMaxHeight(1f)
                .aspectRatio(1f)
                .shimmerBackground(RoundedCornerShape(5.dp))
        )

        // The vertical padding matches the thumbnail's 10dp inset, so the shimmer block lines up
        // with the square.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxHeight(1f)
                .padding(vertical = 10.dp)
                .weight(1f)
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxSize(1f)
                    .shimmerBackground(RoundedCornerShape(5.dp))
            )

            HorizontalDivider(
                modifier = Modifier.align(Alignment.BottomStart),
                thickness = Dp.Hairline,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = .15f)
            )
        }
    }
}
