/*
 * Design-time preview of RouteInfoItem for the forest environment label, with ratio 0.5 and fixed
 * sample title and subtitle text.
 */
package com.garnorex.roads.route

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentLabel

@Preview
@Composable
fun RouteInfoItemForestPreview() {
    RouteInfoItem(
        environment = RouteEnvironmentLabel.FOREST,
        ratio = 0.5f,
        title = "42 min",
        subtitle = "Forest",
    )
}
