/*
 * Draws one paged route as a card inside a lazy list. Its width is the enclosing
 * BoxWithConstraints width minus padding on both sides, and its height follows from the given
 * aspect ratio. Route clicks are forwarded unchanged to the caller.
 */
package com.garnorex.roads.profile

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.route.RouteItem

internal class RouteItemContent(
    private val routes: LazyPagingItems<ExtendedRouteResponseDTO>,
    private val scope: BoxWithConstraintsScope,
    private val padding: Dp,
    private val routeItemAspectRatio: Float,
    private val onRouteClick: (String) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val route = routes[index]
        if (route != null) {
            RouteItem(
                routeData = route,
                modifier = Modifier
                    .width(scope.maxWidth - padding * 2)
                    .aspectRatio(routeItemAspectRatio),
                onClick = onRouteClick
            )
        }
    }
}
