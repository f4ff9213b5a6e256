/*
 * Declares the Retrofit endpoints for likes on an entity. Setting and clearing a like share one
 * path and differ only by HTTP method, while listing likes is paged.
 */
package com.garnorex.roads.backend.like

import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.common.socialentity.model.response.LikeDTO
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LikeService {
    @PUT("/api/app/v1/entities/{entityId}/likes/me")
    suspend fun addLike(
        @Path("entityId") entityId: String?
    ): IdOnlyResponseDTO

    @DELETE("/api/app/v1/entities/{entityId}/likes/me")
    suspend fun removeLike(
        @Path("entityId") entityId: String?
    ): IdOnlyResponseDTO

    /**
     * The sort value arrives as one preformatted string, and page and size come from the paging
     * source.
     */
    @GET("/api/app/v1/entities/{entityId}/likes")
    suspend fun getLikes(
        @Path("entityId") entityId: String,
        @Query("profiles.query") query: String? = null,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("sort") sort: String
    ): PageDTO<LikeDTO>
}
