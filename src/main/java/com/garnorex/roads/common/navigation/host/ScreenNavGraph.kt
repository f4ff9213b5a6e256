package com.garnorex.roads.common.navigation.host

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.ui.topbar.TopBarState

/**
 * Implements the (NavGraphBuilder) -> Unit function type, so an instance can be passed wherever a
 * nav graph builder lambda is expected.
 */
internal class ScreenNavGraph(
    private val onShowScreen: (TopBarState) -> Unit,
    private val screenNavController: NavHostController,
    private val onRequestNotificationPermission: () -> Boolean,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraph: NavGraphBuilder) {
        navGraph.composable(ScreenRoute.Groups.route) {
            GroupsScreen(onShowScreen, screenNavController, onRequestNotificationPermission)
        }

        // Only GroupDetail, GroupThreadOverView and ThreadDetail register deep links; the other
        // screens are reachable only by in-app navigation.
        navGraph.composable(ScreenRoute.GroupDetail.route, ScreenRoute.GroupDetail.arguments, ScreenRoute.GroupDetail.deepLinks) {
            GroupDetailScreen(screenNavController, onShowScreen)
        }

        // Declares arguments but no deep links, so SharedRoutes and LikeGallery are opened only
        // from inside the app.
        navGraph.composable(ScreenRoute.SharedRoutes.route, ScreenRoute.SharedRoutes.arguments) {
            SharedRoutesScreen(screenNavController, onShowScreen)
        }

        navGraph.composable(ScreenRoute.GroupThreadOverView.route, ScreenRoute.GroupThreadOverView.arguments, ScreenRoute.GroupThreadOverView.deepLinks) {
            GroupThreadOverViewScreen(screenNavController, onShowScreen)
        }

        navGraph.composable(ScreenRoute.ThreadDetail.route, ScreenRoute.ThreadDetail.arguments, ScreenRoute.ThreadDetail.deepLinks) {
            ThreadDetailScreen(screenNavController, onShowScreen)
        }

        navGraph.composable(ScreenRoute.NotificationCenter.route) {
            NotificationCenterScreen(onShowScreen, screenNavController)
        }

        navGraph.composable(ScreenRoute.NotificationSettings.route) {
            NotificationSettingsScreen(onShowScreen)
        }

        navGraph.composable(ScreenRoute.LikeGallery.route, ScreenRoute.LikeGallery.arguments) {
            LikeGalleryScreen(screenNavController, onShowScreen)
        }
    }
}
