/*
 * Composable header for the stretchy layout that shows either a tappable image slider or a
 * placeholder, inside a card with rounded top corners. The caller supplies hasImages and
 * pictureIds, and these choose what is drawn, while the route itself only gates rendering and
 * feeds the placeholder.
 */
package com.garnorex.roads.route.detail

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.navigation.NavController
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.common.image.ImageSlider
import com.garnorex.roads.common.layout.StretchyHeaderLayoutScope
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.ui.image.RoutePlaceholderImage
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentDTO
import kotlin.collections.listOf

@Composable
internal fun StretchyHeaderLayoutScope.RouteItemDetailHeader(
	route: ExtendedRouteResponseDTO,
	hasImages: Boolean,
	pictureIds: List<String>,
	headerAspectRatio: Float,
	navController: NavController
) {
	// When route.pictureIds is null, nothing is emitted at all, not even the placeholder; the
	// non-null list is not used inside, since the pictureIds parameter is shown instead.
	route.pictureIds?.let {
		Card(shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)) {
			if (hasImages) {
				// Tapping an image navigates to the fullscreen image screen, passing the tapped id
				// as the "imageId" parameter.
				ImageSlider(
					pictureIds = pictureIds,
					modifier = Modifier
						.fillMaxWidth()
						.aspectRatio(headerAspectRatio),
					onImageClick = { imageId ->
						navController.navigate(ScreenRoute.ImageFullscreen.withParams(listOf("imageId" to imageId)))
					}
				)
			} else {
				// Falls back to a default RouteEnvironmentDTO when the route has no summary or the
				// summary has no environment ratios.
				RoutePlaceholderImage(
					modifier = Modifier
						.fillMaxWidth()
						.aspectRatio(headerAspectRatio),
					environment = route.summary?.environmentRatios ?: RouteEnvironmentDTO()
				)
			}
		}
	}
}
