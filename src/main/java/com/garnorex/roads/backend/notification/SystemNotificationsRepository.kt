/*
 * Exposes notification operations on top of SystemNotificationsService: an unread count, a single
 * lookup, a paged Flow and mark-as-read calls. The paged Flow and the count both sort newest first
 * by creation date. Only getNotification and markEverythingAsRead go through the BaseRepository
 * wrappers, so failures in the other calls reach the caller as exceptions.
 */
package com.garnorex.roads.backend.notification

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.garnorex.roads.backend.ApiResponse
import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationInstanceDTO
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.withDirection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SystemNotificationsRepository @Inject constructor(
    private val systemNotificationsService: SystemNotificationsService
) : BaseRepository() {

    /**
     * Fetches a one-element page of unread items only to read its totalElements, so the count
     * comes from the page metadata rather than from the items.
     */
    suspend fun getUnreadNotificationCount(): Int {
        val sort = SortOption.Groups.CREATION_DATE withDirection SortDirection.desc
        return systemNotificationsService.getNotifications(
            unreadOnly = true,
            page = 0,
            size = 1,
            sort = sort
        ).totalElements
    }

    suspend fun getNotification(instanceId: String): SystemNotificationInstanceDTO? {
        return handleResponse("Error loading system notification with id: $instanceId") {
            systemNotificationsService.getNotification(instanceId = instanceId)
        }
    }

    fun getNotificationsAsFlow(): Flow<PagingData<SystemNotificationInstanceDTO>> {
        // Both sizes are 6, so every request, the first one included, passes size 6.
        return Pager(
            config = PagingConfig(
                pageSize = 6,
                initialLoadSize = 6,
            ),
            pagingSourceFactory = {
                SystemNotificationPagingSource({ page, size ->
                    val sort = SortOption.Groups.CREATION_DATE withDirection SortDirection.desc
                    systemNotificationsService.getNotifications(
                        page = page,
                        size = size,
                        sort = sort
                    )
                })
            }
        ).flow
    }

    suspend fun markNotificationAsRead(notificationId: String) {
        return systemNotificationsService.markNotificationAsRead(notificationId)
    }

    suspend fun markEverythingAsRead(): ApiResponse<Unit> {
        return safeApiCall {
            systemNotificationsService.markEverythingAsRead()
        }
    }
}
