/*
 * Holds one shared composable lambda that draws the ic_add_20 drawable with an empty content
 * description, tinted from the current Material theme when it is invoked inside a composition.
 */
package com.garnorex.roads.route.detail

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

/**
 * Because addIcon is a var, any code in the module can swap the lambda, and every later read gets
 * the replacement.
 */
internal object RouteDetailScreenSingletons {
    // "Add" icon tinted with the theme's on-background colour
    internal var addIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_add_20),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onBackground,
        )
    }
}
