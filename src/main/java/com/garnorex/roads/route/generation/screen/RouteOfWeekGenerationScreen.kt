/*
 * Shows a route proposal that is loaded by proposal id or by slug. The screen gets a Hilt view
 * model and turns its LiveData into Compose state. Based on the loading state it shows a spinner,
 * the route generation screen or an error screen. A successful save navigates to that route's
 * details.
 */
package com.garnorex.roads.route.generation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import androidx.compose.runtime.livedata.observeAsState

import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.topbar.TopBarState

@Composable
fun RouteOfWeekGenerationScreen(
    proposalId: String?,
    slug: String?,
    screenNavController: NavController = rememberNavController(),
    onShowScreen: (TopBarState?) -> Unit,
) {
    val routeGenerationViewModel: RouteOfWeekGenerationViewModel = hiltViewModel()
    // The observed values start at null, false and LOADING until the view model emits, so the
    // first frame always shows the spinner.
    val proposedRoute by routeGenerationViewModel.proposedRoute.observeAsState()
    val alreadySaved by routeGenerationViewModel.alreadySaved.observeAsState(false)
    val loadingState by routeGenerationViewModel.loadingState.observeAsState(RouteOfTheWeekGenerationLoadingState.LOADING)
    val onMapLoaded: () -> Unit = {}
    // Given a non-null saved id, this opens the route details. popUpTo removes the back stack
    // entries above the dashboard but keeps the dashboard, so Back returns there instead of to
    // this screen. A null id is only logged and the screen stays.
    val onSaveFinish: (savedRouteId: String?) -> Unit = {
        if (it != null) {
            screenNavController.navigate(
                ScreenRoute.RouteDetails.withParams(it),
                navOptions {
                    popUpTo(ScreenRoute.Dashboard.route)
                },
            )
        } else {
            L.e { "Can't save route. No proposal id." }
        }
    }

    // Each effect is keyed on its own argument and runs again only when that value changes. If
    // both arguments are non-null, both loads start.
    LaunchedEffect(proposalId) {
        if (proposalId != null) {
            routeGenerationViewModel.loadRouteForProposalId(proposalId)
        }
    }
    LaunchedEffect(slug) {
        if (slug != null) {
            // The slug goes through the same loader as a proposal id.
            routeGenerationViewModel.loadRouteForProposalId(slug)
        }
    }

    when (loadingState) {
        RouteOfTheWeekGenerationLoadingState.LOADING -> {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            color = MaterialTheme.colorScheme.background,
                        ),
                contentAlignment = Alignment.TopStart,
            ) {
                RoadsCircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        RouteOfTheWeekGenerationLoadingState.LOADED -> {
            // When the route was loaded only by slug, routeProposalId is null here.
            RouteGenerationScreen(
                route = proposedRoute,
                routeProposalId = proposalId,
                onShowScreen = onShowScreen,
                onSaveFinish = onSaveFinish,
                onMapLoaded = onMapLoaded,
                showRefreshButton = false,
                alreadySaved = alreadySaved,
            )
        }

        RouteOfTheWeekGenerationLoadingState.ERROR -> {
            RouteGenerationErrorScreen(onShowScreen = onShowScreen)
        }

        else -> {}
    }
}
