package com.garnorex.roads.common.navigation.host

import androidx.compose.material3.SnackbarResult
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.profile.car.CarDetailScreen
import com.garnorex.roads.route.editor.RouteRoundTripEditorScreen
import com.garnorex.roads.route.generation.screen.RouteGenerationScreen
import com.garnorex.roads.route.generation.screen.RouteOfWeekGenerationScreen

/**
 * Implements the NavGraphBuilder function type so an instance can be passed directly wherever a
 * graph-building lambda is expected. The callbacks are handed to the screens, which report top bar
 * state, location changes and snackbar requests back to the host.
 */
internal class PorscheRoadsNavGraph(

    private val screenNavController: NavHostController,
    private val onShowScreen: (TopBarState) -> Unit,
    private val onLocationChange: (String?) -> Unit,
    private val onShowSnackBar: (message: String, description: String?, result: (SnackbarResult) -> Unit) -> Unit,
    private val onRestart: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    /**
     * Each route string is registered once; the screens navigate between these destinations
     * through screenNavController.
     */
    override fun invoke(navigation: NavGraphBuilder) {
        navigation.composable(
            route = ScreenRoute.Dashboard.route,
            arguments = ScreenRoute.Dashboard.arguments,
        ) { dashboardComposable(screenNavController, onShowScreen, onLocationChange) }

        navigation.composable(
            route = ScreenRoute.MyRoutes.route,
        ) { myRoutesComposable(screenNavController, onShowScreen) }

        navigation.composable(
            route = ScreenRoute.Navigation.route,
            arguments = ScreenRoute.Navigation.arguments,
        ) { navigationComposable(onShowScreen) }

        // Routes that declare deepLinks can also be opened from outside the app, so their
        // arguments may arrive from a link rather than from an in-app navigate call.
        navigation.composable(
            route = ScreenRoute.RouteDetails.route,
            arguments = ScreenRoute.RouteDetails.arguments,
            deepLinks = ScreenRoute.RouteDetails.deepLinks,
        ) { routeDetailsComposable(screenNavController, onShowScreen, onShowSnackBar) }

        navigation.composable(
            route = ScreenRoute.Profile.route,
            arguments = ScreenRoute.Profile.arguments,
            deepLinks = ScreenRoute.Profile.deepLinks,
        ) { profileComposable(screenNavController, onShowScreen, onShowSnackBar) }

        navigation.composable(
            route = ScreenRoute.CarDetail.route,
            arguments = ScreenRoute.CarDetail.arguments,
            deepLinks = ScreenRoute.CarDetail.deepLinks,
        ) {
            // editable falls back to false both when the key is absent and when there is no
            // arguments bundle at all.
            CarDetailScreen(
                carId = it.arguments?.getString("carId"),
                editable = it.arguments?.getBoolean("editable", false) ?: false,
                screenNavController = screenNavController,
                onTopBarUpdate = onShowScreen,
                onShowSnackBar = onShowSnackBar,
            )
        }

        navigation.composable(
            route = ScreenRoute.RouteGeneration.route,
            arguments = ScreenRoute.RouteGeneration.arguments,
        ) {
            // Arguments are passed in this positional order, so it must match the screen's
            // parameter order. A missing duration or bearing stays null, but a non-numeric string
            // makes toInt() or toFloat() throw. gpxImport is true only for the string "true" in
            // any case; a missing value gives false.
            RouteGenerationScreen(
                it.arguments?.getString("latLng"),
                it.arguments?.getString("recommendationId"),
                it.arguments?.getString("duration")?.toInt(),
                it.arguments?.getString("bearing")?.toFloat(),
                it.arguments?.getString("wayPoints"),
                it.arguments?.getString("passByCode"),
                it.arguments?.getString("gpxImport").toBoolean(),
                screenNavController,
                onShowScreen,
                onShowSnackBar,
            )
        }

        navigation.composable(
            route = ScreenRoute.RouteOfWeekGeneration.route,
            arguments = ScreenRoute.RouteOfWeekGeneration.arguments,
            deepLinks = ScreenRoute.RouteOfWeekGeneration.deepLinks,
        ) {
            RouteOfWeekGenerationScreen(
                proposalId = it.arguments?.getString("proposalId"),
                slug = it.arguments?.getString("slug"),
                screenNavController = screenNavController,
                onTopBarUpdate = onShowScreen,
            )
        }

        navigation.composable(
            route = ScreenRoute.RouteRoundTripEditor.route,
        ) {
            // This route declares no arguments list, so latLng is whatever string the route
            // parsed, or null when it is absent.
            RouteRoundTripEditorScreen(
                latlng = it.arguments?.getString("latLng"),
                screenNavController = screenNavController,
                onTopBarUpdate = onShowScreen,
            )
        }

        navigation.composable(
            route = ScreenRoute.RouteWayPointEditor.route,
            arguments = ScreenRoute.RouteWayPointEditor.arguments,
        ) { routeWayPointEditorComposable(screenNavController, onShowScreen) }

        navigation.composable(
            route = ScreenRoute.Settings.route,
        ) { settingsComposable(screenNavController, onShowScreen, onRestart) }

        navigation.composable(
            route = ScreenRoute.ExportData.route,
            deepLinks = ScreenRoute.ExportData.deepLinks,
        ) { exportDataComposable(screenNavController, onShowScreen) }

        navigation.composable(
            route = ScreenRoute.Licenses.route,
        ) { licensesComposable(onShowScreen) }

        navigation.composable(
            route = ScreenRoute.Faq.route,
        ) { faqComposable(onShowScreen) }

        navigation.composable(
            route = ScreenRoute.ImageFullscreen.route,
        ) { imageFullscreenComposable(screenNavController, onShowScreen) }

        navigation.composable(
            route = ScreenRoute.ExternalContent.route,
        ) { externalContentComposable(screenNavController, onShowScreen) }

        navigation.composable(
            route = ScreenRoute.Follower.route,
        ) { followerComposable(screenNavController, onShowScreen) }

        navigation.composable(
            route = ScreenRoute.Story.route,
        ) { storyComposable(screenNavController, onShowScreen) }
    }
}
