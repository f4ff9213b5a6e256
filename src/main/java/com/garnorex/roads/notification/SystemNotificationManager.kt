package com.garnorex.roads.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.garnorex.roads.backend.ApiResponse
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationInstanceDTO
import com.garnorex.roads.backend.notification.SystemNotificationsRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlinx.coroutines.flow.Flow

@Singleton
class SystemNotificationManager
    @Inject
    constructor(
        private val systemNotificationsRepository: SystemNotificationsRepository,
    ) {
        private val _notificationCount = MutableLiveData(0)
        val notificationCount: LiveData<Int> = _notificationCount

        suspend fun getUnreadNotificationCount(): Int {
            val count = systemNotificationsRepository.getUnreadNotificationCount()
            _notificationCount.value = count
            return count
        }

        suspend fun getNotification(instanceId: String): SystemNotificationInstanceDTO? =
            systemNotificationsRepository.getNotification(instanceId)

        fun getNotificationsAsFlow(): Flow<PagingData<SystemNotificationInstanceDTO>> =
            systemNotificationsRepository.getNotificationsAsFlow()

        suspend fun markNotificationAsRead(notificationId: String) {
            systemNotificationsRepository.markNotificationAsRead(notificationId)
            val currentCount = _notificationCount.value ?: 0
            _notificationCount.value = max(currentCount - 1, 0)
        }

        suspend fun markEverythingAsRead(): ApiResponse<Unit> {
            val result = systemNotificationsRepository.markEverythingAsRead()
            if (result is ApiResponse.Success) {
                _notificationCount.value = 0
            }
            return result
        }

        suspend fun refresh(): Int = getUnreadNotificationCount()
    }
