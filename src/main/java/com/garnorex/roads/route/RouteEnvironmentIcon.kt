/*
 * Turns a route environment label into its matching drawable and draws it as an image, with an
 * empty content description and the caller's modifier.
 */
package com.garnorex.roads.route

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentLabel

@Composable
fun RouteEnvironmentIcon(
    environment: RouteEnvironmentLabel,
    modifier: Modifier = Modifier.Companion
) {
    // This when is used as an expression with no else branch, so the compiler requires every label
    // value to have an icon here.
    val icon = when (environment) {
        RouteEnvironmentLabel.FOREST -> R.drawable.ic_forest
        RouteEnvironmentLabel.COUNTRY_SIDE -> R.drawable.ic_grass
        RouteEnvironmentLabel.MOUNTAIN -> R.drawable.ic_mountain
        RouteEnvironmentLabel.SHORE -> R.drawable.ic_water
    }

    Image(
        painter = painterResource(id = icon),
        contentDescription = "",
        modifier = modifier
    )
}
