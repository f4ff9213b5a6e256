/*
 * A navigation option that pops the back stack up to the dashboard route. Because inclusive is not
 * set, the dashboard itself stays.
 */
package com.garnorex.roads.route.generation.screen

import androidx.navigation.NavOptionsBuilder

import com.garnorex.roads.common.navigation.route.ScreenRoute

private object RouteGenerationPopUpToDashboard : (NavOptionsBuilder) -> Unit {
    override fun invoke(
        navOptions: NavOptionsBuilder
    ) {
        navOptions.popUpTo(ScreenRoute.Dashboard.route)
    }
}
