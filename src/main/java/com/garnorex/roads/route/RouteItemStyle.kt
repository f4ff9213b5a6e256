/*
 * Groups a headline text style with container padding for a route item.
 */
package com.garnorex.roads.route

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle

data class RouteItemStyle(
    val headlineStyle: TextStyle,
    val containerPadding: PaddingValues
)
