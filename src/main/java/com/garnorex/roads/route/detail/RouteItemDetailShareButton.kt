/*
 * Share button whose click opens sharing through the route detail view model.
 */
package com.garnorex.roads.route.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedVisibilityScope.RouteItemDetailShareButton(
	horizontalPadding: Dp,
	routeDetailViewModel: RouteDetailViewModel
) {
	// Start and bottom padding are fixed at 10dp, and only the end padding follows the caller's
	// horizontal padding.
	ShareRouteButton(modifier = Modifier.padding(
		start = 10.dp,
		end = horizontalPadding,
		bottom = 10.dp
	), onClick = {
		routeDetailViewModel.openShare()
	})
}
