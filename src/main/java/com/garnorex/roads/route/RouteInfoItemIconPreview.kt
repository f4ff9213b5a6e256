/*
 * Design-time preview of RouteInfoItem that shows a drawable icon instead of an environment label,
 * with sample speed text.
 */
package com.garnorex.roads.route

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garnorex.roads.R

@Preview
@Composable
fun RouteInfoItemIconPreview() {
    RouteInfoItem(
        icon = R.drawable.ic_speed_30,
        title = "105 km/h",
        subtitle = "(~ speed)",
    )
}
