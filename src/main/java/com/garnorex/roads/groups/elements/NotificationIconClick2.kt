/*
 * Stacks three NotificationIcon previews in a Column inside the app theme. Each one uses the same
 * icon and a click handler that does nothing, but a different badge text, so a single preview
 * shows one-digit, two-digit and capped counts together.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
@Preview
private fun NotificationIconPreview() {
    RoadsByPorscheTheme {
        Column {
            NotificationIcon(
                iconRes = R.drawable.ic_notification,
                onIconClick = { },
                badgeCount = "1",
            )
            NotificationIcon(
                iconRes = R.drawable.ic_notification,
                onIconClick = { },
                badgeCount = "12",
            )
            // badgeCount is a String, so the capped form "99+" is passed in already formatted.
            NotificationIcon(
                iconRes = R.drawable.ic_notification,
                onIconClick = { },
                badgeCount = "99+",
            )
        }
    }
}
