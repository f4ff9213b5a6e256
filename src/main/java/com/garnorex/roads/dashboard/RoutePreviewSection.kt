package com.garnorex.roads.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.garnorex.roads.backend.region.model.RouteProposalRecommendationDTO
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.dashboard.preview.RoutePreviewSlider
import kotlinx.coroutines.flow.Flow

/**
 * Dashboard scroll section.
 */
class RoutePreviewSection(
    private val horizontalPadding: Dp,
    private val onRouteOfWeekClicked: (refId: String) -> Unit,
    private val onRouteClicked: (refRouteId: String) -> Unit,
    private val proposalRecommendation: State<RouteProposalRecommendationDTO?>,
    private val routesForRegion: State<Flow<PagingData<ExtendedRouteResponseDTO>>?>
) {

    @Composable
    operator fun invoke() {
        // Both State values are read here, so the slider recomposes when either changes. Nothing
        // is shown while either is null. collectAsLazyPagingItems is composable, so collecting has
        // to happen during composition, not in the constructor.
        val proposal = proposalRecommendation.value ?: return
        val routes = routesForRegion.value?.collectAsLazyPagingItems() ?: return
        RoutePreviewSlider(
            proposalRecommendation = proposal,
            routesForRegion = routes,
            modifier = Modifier.padding(horizontal = horizontalPadding),
            onRouteOfWeekClick = onRouteOfWeekClicked,
            onRouteClick = onRouteClicked
        )
    }

}
