/*
 * Embeds RouteNavigationFragment in Compose through a view binding inside a RoadsScreen, and
 * passes it the optional polyline string as its "polyline" argument.
 */
package com.garnorex.roads.route.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.os.bundleOf
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.databinding.FragmentRouteNavigationHostBinding

@Composable
fun RouteNavigationScreen(onShowScreen: (TopBarState?) -> Unit, polyline: String?) {
    RoadsScreen(onShowScreen = onShowScreen) {
        AndroidViewBinding(factory = FragmentRouteNavigationHostBinding::inflate) {
            val routeNavigationFragment =
                fragmentContainerView.getFragment<RouteNavigationFragment>()
            // Arguments are written only while hasRoute is false and a polyline was given, so when
            // this update block runs again it leaves a fragment that already has a route
            // untouched.
            when {
                routeNavigationFragment.hasRoute -> Unit
                polyline == null -> Unit
                else -> {
                    val args = bundleOf("polyline" to polyline)
                    routeNavigationFragment.arguments = args
                }
            }
        }
    }
}
