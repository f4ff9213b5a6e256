package com.garnorex.roads.notification

import android.content.Context
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationInstanceDTO
import com.garnorex.roads.common.util.DeepLinkUtil
import com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel

internal class NotificationItemClickAction(
    private val item: SystemNotificationInstanceDTO,
    private val viewModel: NotificationCenterViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val details =
            item.details ?: return // Can't handle notifications without details

        viewModel.markNotificationAsRead(
            if (item.status.stacked) {
                item.status.stackId
            } else {
                item.id
            },
        )

        // Open the deep link target for the notification's details
        DeepLinkUtil.openForNotification(
            context,
            details,
            keepBackstack = true,
        )
    }
}
