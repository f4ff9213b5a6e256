package com.garnorex.roads.groups.elements

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Counts above 99 are shown as "99+", so the badge keeps at most three characters.
 */
private fun badgeLabel(count: Int): String = if (count > 99) "99+" else count.toString()

/**
 * Round brand-red badge with the unread count; callers decide when it is visible.
 */
@Composable
fun NotificationBadge(notifications: Int, modifier: Modifier = Modifier) {
    NotificationBadge(badgeCount = badgeLabel(notifications), modifier = modifier)
}

@Composable
private fun NotificationBadge(badgeCount: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 14.dp, minHeight = 14.dp)
            .background(RoadsByPorscheTheme.colorScheme.brandRed, CircleShape)
            .padding(horizontal = 3.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        NotificationBadgeText(badgeCount)
    }
}

/**
 * Notification bell with the unread count; a count of zero or less shows no badge.
 */
@Composable
fun NotificationIcon(notificationCount: Int, onIconClick: () -> Unit, modifier: Modifier = Modifier) {
    NotificationIcon(
        iconRes = R.drawable.ic_notification,
        onIconClick = onIconClick,
        badgeCount = if (notificationCount > 0) badgeLabel(notificationCount) else null,
        modifier = modifier
    )
}

/**
 * Icon button whose badge text is shown as given; a null badgeCount hides the badge.
 */
@Composable
fun NotificationIcon(
    @DrawableRes iconRes: Int,
    onIconClick: () -> Unit,
    badgeCount: String?,
    modifier: Modifier = Modifier
) {
    IconButton(onClick = onIconClick, modifier = modifier) {
        Box {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onBackground
            )
            if (badgeCount != null) {
                NotificationBadge(badgeCount = badgeCount, modifier = Modifier.align(Alignment.TopEnd))
            }
        }
    }
}
