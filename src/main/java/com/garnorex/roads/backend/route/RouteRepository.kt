/*
 * Wraps a RouteService in two ways. The list methods build Paging 3 Pagers whose factories create
 * RoutePagingSource, PublishedRoutePagingSource or ExploreRoutePagingSource over the same service.
 * The suspend methods each pass one service call to the inherited handleResponse, together with an
 * error message built from their arguments. Paged flows load only when collected, and the suspend
 * methods must be called from a coroutine.
 */
package com.garnorex.roads.backend.route

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.mapbox.common.location.Location
import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.gateway.clean.route.api.route.request.BookmarkRouteRequestDTO
import com.garnorex.roads.backend.route.model.request.AcceptRouteProposalRequestDTO
import com.garnorex.roads.backend.route.model.request.CreateRouteRequestDTO
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * RouteService comes in through constructor injection, so every pager and request made by one
 * instance shares it.
 */
class RouteRepository @Inject constructor(private val routeService: RouteService) :
    BaseRepository() {

    /**
     * Page size and initial load size are both 20, so the first load fetches one page instead of
     * the library default of three. The factory lambda builds a fresh source each time the pager
     * needs one, such as after invalidation.
     */
    fun getMyRoutesAsFlow(): Flow<PagingData<ExtendedRouteResponseDTO>> = Pager(
        config = PagingConfig(pageSize = 20, initialLoadSize = 20),
        pagingSourceFactory = { RoutePagingSource(loadMyRoutes = true, routeService) }
    ).flow

    /**
     * The only difference from getMyRoutesAsFlow is loadMyRoutes = false.
     */
    fun getBookmarkedRoutesAsFlow(): Flow<PagingData<ExtendedRouteResponseDTO>> = Pager(
        config = PagingConfig(pageSize = 20, initialLoadSize = 20),
        pagingSourceFactory = { RoutePagingSource(loadMyRoutes = false, routeService) }
    ).flow

    /**
     * Uses the same 20-item paging as the lists above. The user id is captured in the factory, so
     * every new source queries the same user.
     */
    fun getPublishedRoutesForUserAsFlow(userId: String): Flow<PagingData<ExtendedRouteResponseDTO>> =
        Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = { PublishedRoutePagingSource(userId, routeService) }
        ).flow

    /**
     * The result type is whatever handleResponse yields for this call. The message embeds the id
     * so that a failure names the route.
     */
    suspend fun getRoute(routeId: String) = handleResponse("Error loading route with id: $routeId") {
        routeService.getRoute(routeId = routeId)
    }

    /**
     * Looks a route up by slug, and the error text quotes that slug.
     */
    suspend fun getRouteByName(slug: String) = handleResponse("Error loading route with slug: $slug") {
        routeService.getRouteByName(slug = slug)
    }

    /**
     * The location is captured once, so a new location needs a new call to this method and a new
     * flow.
     */
    fun getRoutesForLocation(location: Location): Flow<PagingData<ExtendedRouteResponseDTO>> =
        Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = { ExploreRoutePagingSource(location, routeService) }
        ).flow

    /**
     * Optional filters default to null and are passed to routeService unchanged.
     */
    suspend fun getRoutes(
        size: Int,
        page: Int,
        includePolyline: Boolean,
        onlyBookmarked: Boolean,
        search: String? = null,
        latLng: String? = null,
        radius: Int? = null,
        onlyWithPicture: Boolean? = null,
        onlyVerified: Boolean? = null,
        sorting: SortOption.Route? = null,
        sortDirection: SortDirection? = null
    ) = handleResponse(
        "Error loading routes with params " +
                "(size: $size, includePolyline: $includePolyline, onlyBookmarked: $onlyBookmarked, search: $search, latLng: $latLng, radius: $radius, onlyWithPicture: $onlyWithPicture, onlyVerified: $onlyVerified, sorting: $sorting, sortDirection: $sortDirection)"
    ) {
        // Arguments are passed by name, which keeps the many same-typed parameters from being
        // swapped.
        routeService.getRoutes(
            size = size,
            page = page,
            includePolyline = includePolyline,
            onlyBookmarked = onlyBookmarked,
            search = search,
            latLng = latLng,
            radius = radius,
            onlyWithPicture = onlyWithPicture,
            onlyVerified = onlyVerified,
            sorting = sorting,
            sortDirection = sortDirection,
        )
    }

    suspend fun createRoute(route: CreateRouteRequestDTO) =
        handleResponse("Error creating route with data: $route") {
            routeService.createRoute(route)
        }

    /**
     * Non-paged counterpart to getPublishedRoutesForUserAsFlow, where the caller picks page and
     * size.
     */
    suspend fun getPublishedRoutesForUser(
        userId: String,
        includePolyline: Boolean,
        size: Int,
        page: Int
    ) =
        handleResponse("Error loading published routes for params (userId: $userId, includePolyline: $includePolyline, size: $size, page: $page)") {
            // Arguments are passed by position here, so their order must match the service
            // signature.
            routeService.getPublishedRoutesForUser(
                userId,
                includePolyline,
                size,
                page
            )
        }

    /**
     * The AcceptRouteProposalRequestDTO is the update body, and its string form goes into the
     * error message.
     */
    suspend fun updateRoute(routeId: String, update: AcceptRouteProposalRequestDTO) =
        handleResponse("Error updating route for params (routeId: $routeId, update: $update)") {
            routeService.updateRoute(routeId, update)
        }

    /**
     * The message includes the request's string form as well as the route id.
     */
    suspend fun setBookmark(routeId: String, request: BookmarkRouteRequestDTO) =
        handleResponse("Error setting bookmark for route with id $routeId and request: $request") {
            routeService.setBookmark(routeId, request)
        }
}
