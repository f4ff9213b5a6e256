/*
 * Fixed-width horizontal spacer that matches the given padding, usable inside an animated
 * visibility scope.
 */
package com.garnorex.roads.route.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun AnimatedVisibilityScope.RouteItemDetailSpacer(horizontalPadding: Dp) {
	Spacer(modifier = Modifier.width(horizontalPadding))
}
