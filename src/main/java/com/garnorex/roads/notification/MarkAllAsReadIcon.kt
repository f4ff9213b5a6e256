package com.garnorex.roads.notification

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

/**
 * This class is responsible for displaying the mark all as read icon in the notification center.
 *
 * @param unreadNotifications - A state indicating whether there are any unread notifications.
 *
 */
internal class MarkAllAsReadIcon(private val unreadNotifications: State<Boolean>) {

    /**
     * Reading unreadNotifications.value here makes the icon recompose when it changes. The tint is
     * fully opaque while unread notifications exist and 0.4 alpha otherwise.
     */
    @Composable
    operator fun invoke(): Unit =
        Icon(
            painter = painterResource(id = R.drawable.ic_all_read),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onBackground.copy(alpha = if (unreadNotifications.value) 1f else 0.4f)
        )
}
