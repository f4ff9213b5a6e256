/*
 * Registers one tab's screen destinations on a navigation graph builder. ScreenNavGraph is itself
 * a function of NavGraphBuilder, so groupsNavGraph builds it with the shared callbacks and applies
 * it in one step. Each destination's content lambda builds a route object from the controller and
 * the top-bar callback, then calls that object with the destination's back stack entry. Every
 * screen receives the same onShowScreen and screenNavController, while
 * onRequestNotificationPermission reaches only GroupsRoute.
 */
package com.garnorex.roads.common.navigation.host

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.ui.topbar.TopBarState

/**
 * Implementing the function type lets an instance be passed wherever a NavGraphBuilder lambda is
 * expected, or invoked directly as groupsNavGraph does.
 */
internal class ScreenNavGraph(
    private val onShowScreen: (TopBarState?) -> Unit,
    private val screenNavController: NavHostController,
    private val onRequestNotificationPermission: () -> Boolean,
) : (NavGraphBuilder) -> Unit {
    /**
     * Route objects are created inside each content lambda, so a new one is built each time that
     * lambda runs, not once here.
     */
    override fun invoke(navGraph: NavGraphBuilder) {
        // The lambda's it is this destination's NavBackStackEntry, handed straight to the route
        // object.
        navGraph.composable(ScreenRoute.Groups.route) {
            // Constructor argument order differs between route classes: here the top-bar callback
            // comes first, while GroupDetailRoute takes the controller first.
            GroupsRoute(onShowScreen, screenNavController, onRequestNotificationPermission)(it)
        }

        // GroupDetail, GroupThreadOverView, ThreadDetail and NotificationCenter register deep links;
        // the other screens are reachable only by in-app navigation.
        navGraph.composable(ScreenRoute.GroupDetail.route, ScreenRoute.GroupDetail.arguments, ScreenRoute.GroupDetail.deepLinks) {
            GroupDetailRoute(screenNavController, onShowScreen)(it)
        }

        navGraph.composable(ScreenRoute.SharedRoutes.route, ScreenRoute.SharedRoutes.arguments) {
            SharedRoutesRoute(screenNavController, onShowScreen)(it)
        }

        navGraph.composable(ScreenRoute.GroupThreadOverView.route, ScreenRoute.GroupThreadOverView.arguments, ScreenRoute.GroupThreadOverView.deepLinks) {
            GroupThreadsRoute(screenNavController, onShowScreen)(it)
        }

        navGraph.composable(ScreenRoute.ThreadDetail.route, ScreenRoute.ThreadDetail.arguments, ScreenRoute.ThreadDetail.deepLinks) {
            GroupThreadDetailRoute(screenNavController, onShowScreen)(it)
        }

        // Naming deepLinks skips the arguments parameter, so this destination keeps the default
        // empty argument list.
        navGraph.composable(ScreenRoute.NotificationCenter.route, deepLinks = ScreenRoute.NotificationCenter.deepLinks) {
            NotificationCenterRoute(onShowScreen, screenNavController)(it)
        }

        // This screen gets only the top-bar callback and no controller to navigate with.
        navGraph.composable(ScreenRoute.NotificationSettings.route) {
            NotificationSettingsRoute(onShowScreen)(it)
        }

        navGraph.composable(ScreenRoute.LikeGallery.route, ScreenRoute.LikeGallery.arguments) {
            LikeGalleryRoute(screenNavController, onShowScreen)(it)
        }
    }
}

/**
 * Registers the Groups tab's destinations on the given builder.
 */
internal fun groupsNavGraph(
    navGraphBuilder: NavGraphBuilder,
    onShowScreen: (TopBarState?) -> Unit,
    screenNavController: NavHostController,
    onRequestNotificationPermission: () -> Boolean
) = ScreenNavGraph(onShowScreen, screenNavController, onRequestNotificationPermission)(navGraphBuilder)
