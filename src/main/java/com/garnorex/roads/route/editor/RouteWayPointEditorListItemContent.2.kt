package com.garnorex.roads.route.editor

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.map.WayPoint

/**
 * Trailing row of the waypoint list that opens a new waypoint. Its icon, title and connector
 * depend only on how many waypoints exist.
 */
private class RouteWayPointEditorListItemContent(
    private val items: List<WayPoint>,
    private val passByMode: Boolean,
    private val onNewWayPointClick: () -> Unit,
    private val onLastIconClick: () -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // With exactly one waypoint this row asks for the destination. With more it asks for a
        // detour, so connector and pass-by can show. An empty list counts as not single.
        val isSingleWayPoint = items.size == 1
        // Position is the last index, for example 2 for three items.
        RouteWayPointEditorListItem(
            wayPointPosition = items.size - 1,
            iconId = WayPoint.getIconId(
                isDarkMode = isSystemInDarkTheme(),
                isStart = false,
                isEnd = isSingleWayPoint, // final (and only) destination
                isHovered = false
            ),
            isEndPosition = !isSingleWayPoint,
            isHovered = false,
            isHitMarker = false,
            showConnector = !isSingleWayPoint,
            title = if (isSingleWayPoint) {
                stringResource(R.string.RouteEditor_Header_Textfield_Placeholder_Route_Destination)
            } else {
                stringResource(R.string.RouteEditor_Header_Textfield_Placeholder_Route_Detour)
            },
            iconBackgroundColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.25f), // translucent
            showPassBy = !isSingleWayPoint && passByMode,
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onNewWayPointClick,
            onTitleEndClick = { onLastIconClick() },
        )
    }
}
