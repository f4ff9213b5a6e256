/*
 * Declares Retrofit endpoints for notification instances: fetch one by id, list the me collection
 * a page at a time, and mark one or all as read.
 */
package com.garnorex.roads.backend.notification

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationInstanceDTO
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.common.model.response.PageDTO
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SystemNotificationsService {
    @GET("/api/app/v1/notifications/instances/{instanceId}")
    suspend fun getNotification(
        @Path("instanceId") instanceId: String
    ): SystemNotificationInstanceDTO

    @GET("/api/app/v1/notifications/instances/me")
    suspend fun getNotifications(
        @Query("unreadOnly") unreadOnly: Boolean = false,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String
    ): PageDTO<SystemNotificationInstanceDTO>

    @PUT("/api/app/v1/notifications/instances/{notificationId}/read")
    suspend fun markNotificationAsRead(
        @Path("notificationId") notificationId: String
    )

    @PUT("/api/app/v1/notifications/instances/me/read")
    suspend fun markEverythingAsRead(): Array<IdOnlyResponseDTO>
}
