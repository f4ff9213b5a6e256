/*
 * Declares the Retrofit HTTP contract for reading, creating, updating and bookmarking routes under
 * the v5 API; Retrofit generates the implementation at runtime. Each method is a suspend call that
 * performs one request and returns the decoded JSON body, throwing an HttpException for a non-2xx
 * response.
 */
package com.garnorex.roads.backend.route

import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.Status
import com.garnorex.roads.backend.common.model.response.IdOnlyResponseDTO
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.gateway.clean.route.api.route.request.BookmarkRouteRequestDTO
import com.garnorex.roads.backend.route.model.request.AcceptRouteProposalRequestDTO
import com.garnorex.roads.backend.route.model.request.CreateRouteRequestDTO
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RouteService {

    /**
     * Lists the caller's own routes one page at a time; each array filter is sent as a repeated
     * query parameter, and a null filter is left out of the URL.
     */
    @GET("/api/v5/routes/my")
    suspend fun getMyRoutes(
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("status") status: Array<Status>? = null,
        @Query("sortOption") sortOption: Array<SortOption.Route>? = null,
        @Query("sortDirection") sortDirection: Array<SortDirection>? = null
    ): PageDTO<ExtendedRouteResponseDTO>

    /**
     * Fetches one route by its id, taken as an opaque string in the path.
     */
    @GET("/api/v5/routes/{routeId}")
    suspend fun getRoute(@Path("routeId") routeId: String): ExtendedRouteResponseDTO

    /**
     * Looks up a route by its slug instead of its id, returning the same extended shape.
     */
    @GET("/api/v5/routes/byname/{slug}")
    suspend fun getRouteByName(@Path("slug") slug: String): ExtendedRouteResponseDTO

    /**
     * Creates a route from the request body and returns the stored route with its assigned id.
     */
    @POST("api/v5/routes")
    suspend fun createRoute(@Body route: CreateRouteRequestDTO): ExtendedRouteResponseDTO

    /**
     * Sends a partial update for an existing route; UpdateRouteWorker builds this body from its
     * input data.
     */
    @PATCH("/api/v5/routes/{routeId}")
    suspend fun updateRoute(@Path("routeId") routeId: String, @Body update: AcceptRouteProposalRequestDTO): ExtendedRouteResponseDTO

    /**
     * Searches routes page by page; size, page, includePolyline and onlyBookmarked are always
     * sent, while each nullable filter or sort is dropped from the query when null, leaving the
     * server default.
     */
    @GET("/api/v5/routes")
    suspend fun getRoutes(
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("includePolyline") includePolyline: Boolean,
        @Query("onlyBookmarked") onlyBookmarked: Boolean,
        @Query("search") search: String? = null,
        @Query("latLng") latLng: String? = null,
        @Query("radius") radius: Int? = null,
        @Query("onlyWithPicture") onlyWithPicture: Boolean? = null,
        @Query("onlyVerified") onlyVerified: Boolean? = null,
        @Query("sorting") sorting: SortOption.Route? = null,
        @Query("sortDirection") sortDirection: SortDirection? = null,
        @Query("excludePreviouslySharedRoutes") excludePreviouslySharedRoutes: Boolean? = null,
        @Query("excludeFlaggedUsers") excludeFlaggedUsers: Boolean? = null,
        @Query("includeOwnRoutes") includeOwnRoutes: Boolean? = null,
        @Query("startOnly") startOnly: Boolean? = null,
    ): PageDTO<ExtendedRouteResponseDTO>

    /**
     * Pages through one user's published routes; includeUnpublished is omitted when null.
     */
    @GET("/api/v5/routes/published/{userId}")
    suspend fun getPublishedRoutesForUser(
        @Path("userId") userId: String,
        @Query("includePolyline") includePolyline: Boolean,
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("includeUnpublished") includeUnpublished: Boolean? = null,
    ): PageDTO<ExtendedRouteResponseDTO>

    /**
     * Sets the bookmark state described by the request body and returns only the affected id.
     */
    @POST("/api/v5/routes/{routeId}/bookmark")
    suspend fun setBookmark(@Path("routeId") routeId: String, @Body request: BookmarkRouteRequestDTO): IdOnlyResponseDTO
}
