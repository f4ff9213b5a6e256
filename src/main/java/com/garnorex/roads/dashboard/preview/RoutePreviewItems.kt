/*
 * Builds the dashboard's route preview cards. Two public composables map either a recommendation
 * DTO or a route DTO onto one shared private card. Inside a clipped, rounded box, the card stacks
 * an optional picture, a dark bottom gradient and a bottom-start column of white text. The
 * caller's modifier is applied before the card's own size, shape and background.
 */
package com.garnorex.roads.dashboard.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garnorex.roads.backend.region.model.RouteProposalRecommendationDTO
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RoadsImage

/**
 * Card for the region's route of the week: its picture with title and description on top.
 */
@Composable
fun RouteOfTheWeekItem(dto: RouteProposalRecommendationDTO, modifier: Modifier = Modifier) {
    // Each text prefers text.text and uses text.originalText only when that is null. For example,
    // a title whose text is null but whose originalText is set shows the originalText.
    RoutePreviewCard(
        pictureId = dto.title.imageId,
        title = dto.title.text.text ?: dto.title.text.originalText,
        subtitle = dto.description.text.text ?: dto.description.text.originalText,
        modifier = modifier
    )
}

/**
 * Card for one promoted route of the region: its preview picture with the route name on top.
 */
@Composable
fun ProposedItem(dto: ExtendedRouteResponseDTO, modifier: Modifier = Modifier) {
    // Route cards pass no subtitle, so only the title line is drawn.
    RoutePreviewCard(pictureId = dto.previewPictureId, title = dto.name, subtitle = null, modifier = modifier)
}

/**
 * Layers draw in call order (picture, then gradient, then text), so each later layer sits on top.
 * With the default 260 dp width, the 1.475 aspect ratio gives a height of about 176 dp (260 /
 * 1.475 ≈ 176.3).
 */
@Composable
private fun RoutePreviewCard(pictureId: String?, title: String?, subtitle: String?, modifier: Modifier) {
    // A width set by the caller comes first and wins over the default width here.
    Box(
        modifier = modifier
            .width(260.dp)
            .aspectRatio(1.475f)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.DarkGray)
    ) {
        // Without a picture id nothing is drawn here, and the dark grey background shows through
        // under the gradient.
        pictureId?.let { RoadsImage(pictureId = it, modifier = Modifier.fillMaxSize()) }
        // The gradient keeps the white text readable on light pictures.
        Box(
            Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))))
        )
        Column(modifier = Modifier.align(Alignment.BottomStart).padding(15.dp)) {
            // A null title renders as an empty string, and a long title is cut after two lines
            // with an ellipsis.
            Text(
                text = title ?: "",
                color = Color.White,
                style = RoadsByPorscheTheme.typography.subHeadlineBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // A null subtitle leaves this line out entirely, so the title sits directly above the
            // 15 dp padding.
            subtitle?.let {
                Text(
                    text = it,
                    color = Color.White.copy(alpha = 0.8f),
                    style = RoadsByPorscheTheme.typography.caption1,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
