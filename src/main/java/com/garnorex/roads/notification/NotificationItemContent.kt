package com.garnorex.roads.notification

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.R
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationInstanceDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.ManualSystemNotificationDetailsDTO
import com.garnorex.roads.common.util.formatToExtendedTimeAgoString
import com.garnorex.roads.notification.components.SystemNotificationItemView
import com.garnorex.roads.notification.components.TimeAgoItemView
import com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel

internal class NotificationItemContent(
    private val items: LazyPagingItems<SystemNotificationInstanceDTO>,
    private val localContext: Context,
    private val viewModel: NotificationCenterViewModel,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Get the pre-formatted time string for current item
            val notificationInstance = items[index] ?: return@Column
            val timeString =
                notificationInstance.meta.creation.date.formatToExtendedTimeAgoString(
                    localContext,
                )

            // For the first item or if time differs from previous item, show TimeAgoView
            val shouldShowTimeHeader =
                index == 0 ||
                    items[index - 1]?.let { previousItem ->
                        previousItem.meta.creation.date.formatToExtendedTimeAgoString(localContext) != timeString
                    } ?: false

            if (shouldShowTimeHeader) {
                TimeAgoItemView(
                    text = timeString,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
                )
            }

            // draw notification details
            val item = notificationInstance
            val systemNotification = item.details
            val localVectorResourceId: Int?
            val imageUrl: String?
            val iconResource: Int?
            val iconPadding: Int
            if (systemNotification is ManualSystemNotificationDetailsDTO) {
                localVectorResourceId = R.drawable.ic_logo
                iconPadding = 0
                imageUrl = null
                iconResource = null
            } else {
                imageUrl = getImageFromDetails(systemNotification)
                iconResource = getIconFromDetails(systemNotification)
                iconPadding = getIconPaddingFromDetails(systemNotification)
                localVectorResourceId = null
            }

            SystemNotificationItemView(
                isNew = item.status.readDate == null,
                imagePath = imageUrl,
                imageId = localVectorResourceId,
                iconId = iconResource,
                iconPadding = iconPadding,
                date = item.meta.creation.date,
                title = item.title?.text ?: "",
                description = item.content?.text ?: "",
                groupName = getGroupNameFromDetails(systemNotification),
                threadName = getThreadNameFromDetails(systemNotification),
                onClick = NotificationItemClickAction(item, viewModel, localContext),
                modifier =
                    Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
            )
        }
    }
}
