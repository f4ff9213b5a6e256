/*
 * Declares the Retrofit endpoints under /api/app/v1/shares/routes that ShareRepository calls. The
 * two list endpoints return PageDTO pages addressed by page index and size.
 */
package com.garnorex.roads.backend.share

import com.garnorex.roads.backend.api.appv2.shares.model.request.ShareRequestDTO
import com.garnorex.roads.backend.api.appv2.shares.model.response.ShareReceiversDTO
import com.garnorex.roads.backend.api.appv2.shares.route.model.response.GroupedRouteShareDTO
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.share.model.RouteShareDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ShareService {
    /**
     * Retrofit leaves out query parameters whose value is null, so a null contextId or sort is not
     * sent.
     */
    @GET("/api/app/v1/shares/routes")
    suspend fun getSharedRoutes(
        @Query("receiverId") receiverId: String,
        @Query("contextId") contextId: String?,
        @Query("withTransitive") withTransitive: Boolean,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("sort") sort: String? = null
    ): PageDTO<RouteShareDTO>

    /**
     * Reads the receivers of one route; shareRouteForReceivers uses the same path with PUT and a
     * ShareRequestDTO body.
     */
    @GET("/api/app/v1/shares/routes/{routeId}")
    suspend fun getReceiversForRoute(@Path("routeId") routeId: String): ShareReceiversDTO

    @PUT("/api/app/v1/shares/routes/{routeId}")
    suspend fun shareRouteForReceivers(
        @Path("routeId") routeId: String,
        @Body body: ShareRequestDTO
    ): IdOnlyResponseDTO

    /**
     * Returns grouped shares as GroupedRouteShareDTO and, unlike getSharedRoutes, takes no
     * contextId.
     */
    @GET("/api/app/v1/shares/routes/by-context")
    suspend fun getSharedRoutesByContext(
        @Query("receiverId") receiverId: String,
        @Query("withTransitive") withTransitive: Boolean,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("sort") sort: String? = null
    ): PageDTO<GroupedRouteShareDTO>
}
