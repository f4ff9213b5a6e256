/*
 * Builds the app's screen navigation graph as a function object that, when invoked on a
 * NavGraphBuilder, registers one composable destination per ScreenRoute entry and ties each one to
 * its screen. The host's callbacks are captured once in the constructor and passed only to the
 * destinations that use them. Most destinations go through a private AnimatedContentScope wrapper
 * that hands the back stack entry to a destination or content object. Three destinations read
 * their arguments inline from the entry's bundle. dashboardNavGraph builds the object and applies
 * it to a builder in a single call.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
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
 * Has no state besides the five callbacks, so it can be invoked on a builder like a plain lambda.
 * Each invocation registers the same set of destinations again.
 */
internal class PorscheRoadsNavGraph(

    private val screenNavController: NavHostController,
    private val onShowScreen: (TopBarState?) -> Unit,
    private val onLocationChange: (String) -> Unit,
    private val onShowSnackBar: (message: String, description: String?, result: ((SnackbarResult) -> Unit)?) -> Unit,
    private val onRestart: () -> Unit,
) : (NavGraphBuilder) -> Unit {

    /**
     * Each trailing lambda runs as composable content with `it` as the NavBackStackEntry. Route,
     * argument and deep link definitions all come from ScreenRoute, so the argument names read
     * here must match the names declared there.
     */
    override fun invoke(navigation: NavGraphBuilder) {
        // Dashboard is the only destination that receives onLocationChange.
        navigation.composable(
            route = ScreenRoute.Dashboard.route,
            arguments = ScreenRoute.Dashboard.arguments,
            deepLinks = ScreenRoute.Dashboard.deepLinks,
        ) { dashboardComposable(screenNavController, onShowScreen, onLocationChange, it) }

        // Has no arguments or deep links, so it can be reached only by navigating to its route.
        navigation.composable(
            route = ScreenRoute.MyRoutes.route,
        ) { myRoutesComposable(screenNavController, onShowScreen, it) }

        // Gets no screenNavController, so this screen cannot navigate through the shared
        // controller.
        navigation.composable(
            route = ScreenRoute.Navigation.route,
            arguments = ScreenRoute.Navigation.arguments,
        ) { navigationComposable(onShowScreen, it) }

        // Route details and profile also get onShowSnackBar so that they can show messages with an
        // optional result callback.
        navigation.composable(
            route = ScreenRoute.RouteDetails.route,
            arguments = ScreenRoute.RouteDetails.arguments,
            deepLinks = ScreenRoute.RouteDetails.deepLinks,
        ) { routeDetailsComposable(screenNavController, onShowScreen, onShowSnackBar, it) }

        navigation.composable(
            route = ScreenRoute.Profile.route,
            arguments = ScreenRoute.Profile.arguments,
            deepLinks = ScreenRoute.Profile.deepLinks,
        ) { profileComposable(screenNavController, onShowScreen, onShowSnackBar, it) }

        navigation.composable(
            route = ScreenRoute.CarDetail.route,
            arguments = ScreenRoute.CarDetail.arguments,
            deepLinks = ScreenRoute.CarDetail.deepLinks,
        ) {
            // carId is null when it is absent. The inner default covers a missing key, and the
            // elvis covers a null arguments bundle, so editable falls back to false in both cases.
            CarDetailScreen(
                carId = it.arguments?.getString("carId"),
                editable = it.arguments?.getBoolean("editable", false) ?: false,
                screenNavController = screenNavController,
                onShowScreen = onShowScreen,
                onShowSnackBar = onShowSnackBar,
            )
        }

        navigation.composable(
            route = ScreenRoute.RouteGeneration.route,
            arguments = ScreenRoute.RouteGeneration.arguments,
        ) {
            // The arguments are positional, so their order must match RouteGenerationScreen's
            // parameter order. An absent duration or bearing gives null, but a present non-numeric
            // string such as "abc" throws NumberFormatException. String?.toBoolean() is true only
            // for "true" in any letter case, so null, "1" and "yes" all give false.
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

        // Reachable by deep link as well as by route. Both proposalId and slug are passed as
        // nullable strings, so the screen must handle either of them being missing.
        navigation.composable(
            route = ScreenRoute.RouteOfWeekGeneration.route,
            arguments = ScreenRoute.RouteOfWeekGeneration.arguments,
            deepLinks = ScreenRoute.RouteOfWeekGeneration.deepLinks,
        ) {
            // Unlike the other generation screen, this one gets no snackbar callback.
            RouteOfWeekGenerationScreen(
                proposalId = it.arguments?.getString("proposalId"),
                slug = it.arguments?.getString("slug"),
                screenNavController = screenNavController,
                onShowScreen = onShowScreen,
            )
        }

        navigation.composable(
            route = ScreenRoute.RouteRoundTripEditor.route,
            arguments = ScreenRoute.RouteRoundTripEditor.arguments,
        ) {
            // latLng is a nullable string argument, so it is null when it is absent.
            RouteRoundTripEditorScreen(
                latLng = it.arguments?.getString("latLng"),
                screenNavController = screenNavController,
                onShowScreen = onShowScreen,
            )
        }

        // The way point editor reads its own arguments inside RouteWayPointEditorDestination, not
        // here.
        navigation.composable(
            route = ScreenRoute.RouteWayPointEditor.route,
            arguments = ScreenRoute.RouteWayPointEditor.arguments,
        ) { routeWayPointEditorComposable(screenNavController, onShowScreen, it) }

        // Settings is the only destination that receives onRestart.
        navigation.composable(
            route = ScreenRoute.Settings.route,
        ) { settingsComposable(screenNavController, onShowScreen, onRestart, it) }

        // Has a deep link but declares no arguments, so the deep link carries no values to the
        // screen.
        navigation.composable(
            route = ScreenRoute.ExportData.route,
            deepLinks = ScreenRoute.ExportData.deepLinks,
        ) { exportDataComposable(screenNavController, onShowScreen, it) }

        // Licenses and FAQ take only onShowScreen, so they can set the top bar but cannot navigate
        // through the shared controller.
        navigation.composable(
            route = ScreenRoute.Licenses.route,
        ) { licensesComposable(onShowScreen, it) }

        navigation.composable(
            route = ScreenRoute.Faq.route,
        ) { faqComposable(onShowScreen, it) }

        // The image, external content, follower and story destinations all declare arguments,
        // which their content objects read from the entry.
        navigation.composable(
            route = ScreenRoute.ImageFullscreen.route,
            arguments = ScreenRoute.ImageFullscreen.arguments,
        ) { imageFullscreenComposable(screenNavController, onShowScreen, it) }

        navigation.composable(
            route = ScreenRoute.ExternalContent.route,
            arguments = ScreenRoute.ExternalContent.arguments,
        ) { externalContentComposable(screenNavController, onShowScreen, it) }

        navigation.composable(
            route = ScreenRoute.Follower.route,
            arguments = ScreenRoute.Follower.arguments,
        ) { followerComposable(screenNavController, onShowScreen, it) }

        // Story is the last destination here with a deep link, alongside dashboard, route details,
        // profile, car detail, route of week and export data.
        navigation.composable(
            route = ScreenRoute.Story.route,
            arguments = ScreenRoute.Story.arguments,
            deepLinks = ScreenRoute.Story.deepLinks,
        ) { storyComposable(screenNavController, onShowScreen, it) }
    }
}

/**
 * Registers the Inspiration tab's destinations on the given builder.
 */
internal fun dashboardNavGraph(
    navGraphBuilder: NavGraphBuilder,
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    onLocationChange: (String) -> Unit,
    onShowSnackBar: (message: String, description: String?, result: ((SnackbarResult) -> Unit)?) -> Unit,
    onRestart: () -> Unit,
) = PorscheRoadsNavGraph(screenNavController, onShowScreen, onLocationChange, onShowSnackBar, onRestart)(navGraphBuilder)

// Each destination of the graph above shows its screen through the wrapper for that destination,
// which reads the screen's arguments from the back stack entry.

@Composable
private fun AnimatedContentScope.dashboardComposable(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    onLocationChange: (String) -> Unit,
    backStackEntry: NavBackStackEntry
) = DashboardDestination(screenNavController, onShowScreen, onLocationChange, backStackEntry)

/**
 * This wrapper and the other Content-style wrappers build a content object from the callbacks and
 * pass the current AnimatedContentScope as `this`, so the content can use the transition scope.
 */
@Composable
private fun AnimatedContentScope.myRoutesComposable(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) = RouteItemListContent(screenNavController, onShowScreen).Content(this, backStackEntry)

/**
 * The content object is built with only the top bar callback, matching the missing controller in
 * its registration.
 */
@Composable
private fun AnimatedContentScope.navigationComposable(
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) = RouteNavigationContent(onShowScreen).Content(this, backStackEntry)

/**
 * The snackbar callback is passed through unchanged, so the screen decides when a result callback
 * is supplied.
 */
@Composable
private fun AnimatedContentScope.routeDetailsComposable(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    onShowSnackBar: (message: String, description: String?, result: ((SnackbarResult) -> Unit)?) -> Unit,
    backStackEntry: NavBackStackEntry
) = RouteDetailContent(screenNavController, onShowScreen, onShowSnackBar).Content(this, backStackEntry)

/**
 * Same wiring as route details: controller, top bar and snackbar callbacks.
 */
@Composable
private fun AnimatedContentScope.profileComposable(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    onShowSnackBar: (message: String, description: String?, result: ((SnackbarResult) -> Unit)?) -> Unit,
    backStackEntry: NavBackStackEntry
) = ProfileContent(screenNavController, onShowScreen, onShowSnackBar).Content(this, backStackEntry)

/**
 * Destination-style wrappers pass the back stack entry directly and do not forward the
 * AnimatedContentScope.
 */
@Composable
private fun AnimatedContentScope.routeWayPointEditorComposable(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) = RouteWayPointEditorDestination(screenNavController, onShowScreen, backStackEntry)

/**
 * Forwards onRestart so that the settings screen can trigger the host's restart.
 */
@Composable
private fun AnimatedContentScope.settingsComposable(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    onRestart: () -> Unit,
    backStackEntry: NavBackStackEntry
) = SettingsDestination(screenNavController, onShowScreen, onRestart, backStackEntry)

/**
 * Receives the controller, so the export screen can navigate away when it is done.
 */
@Composable
private fun AnimatedContentScope.exportDataComposable(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) = ExportDataDestination(screenNavController, onShowScreen, backStackEntry)

/**
 * Gets no controller, like the FAQ wrapper below.
 */
@Composable
private fun AnimatedContentScope.licensesComposable(
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) = LicensesDestination(onShowScreen, backStackEntry)

/**
 * Uses the Content style but takes only the top bar callback.
 */
@Composable
private fun AnimatedContentScope.faqComposable(
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) = FaqContent(onShowScreen).Content(this, backStackEntry)

/**
 * Builds the full-screen image content with the controller so it can pop back.
 */
@Composable
private fun AnimatedContentScope.imageFullscreenComposable(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) = ImageContent(screenNavController, onShowScreen).Content(this, backStackEntry)

/**
 * Same controller and top bar wiring as the image wrapper.
 */
@Composable
private fun AnimatedContentScope.externalContentComposable(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) = ExternalContentContent(screenNavController, onShowScreen).Content(this, backStackEntry)

/**
 * Builds follower content, which takes its arguments from the entry.
 */
@Composable
private fun AnimatedContentScope.followerComposable(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) = FollowerContent(screenNavController, onShowScreen).Content(this, backStackEntry)

/**
 * Builds story content. Its registration also declares deep links.
 */
@Composable
private fun AnimatedContentScope.storyComposable(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) = StoryContent(screenNavController, onShowScreen).Content(this, backStackEntry)
