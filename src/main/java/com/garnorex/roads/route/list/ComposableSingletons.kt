package com.garnorex.roads.route.list

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

// Chevron shown at the end of a route item row
internal val chevronRightIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.chevron_right),
        contentDescription = "",
        tint = MaterialTheme.colorScheme.onBackground
    )
}

// Route list screen with all default arguments, used for previews
internal val routeItemListScreenContent: @Composable () -> Unit = {
    RouteItemListScreen()
}

/**
 * Wraps the route list preview in a stored lambda, like the screen content above, so it can be
 * passed wherever a composable is expected.
 */
internal val routeListScreenPreviewContent: @Composable () -> Unit = {
    RouteListScreenPreview()
}
