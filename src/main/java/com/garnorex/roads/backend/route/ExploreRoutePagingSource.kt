/*
 * Pages through routes near a location for the Android Paging library, requesting zero-based page
 * numbers from RouteService. getRefreshKey finds the page around the anchor position, and load
 * fetches one page sorted by ascending distance within a fixed radius, then turns the page number
 * into neighbour keys. Any exception is logged and returned as an error instead of being thrown.
 */
package com.garnorex.roads.backend.route

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.mapbox.common.location.Location
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.common.toShortString

class ExploreRoutePagingSource(
    private val location: Location,
    private val routeService: RouteService,
) : PagingSource<Int, ExtendedRouteResponseDTO>() {

    override fun getRefreshKey(state: PagingState<Int, ExtendedRouteResponseDTO>): Int? {
        // The anchored page's number is recovered from its neighbours: a prevKey of 2 gives page
        // 3, or, with no prevKey, a nextKey of 1 gives page 0. With no anchor, the result is null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExtendedRouteResponseDTO> {
        try {
            val page = params.key ?: 0
            val response = routeService.getRoutes(
                size = params.loadSize,
                page = page,
                includePolyline = false,
                onlyBookmarked = false,
                excludePreviouslySharedRoutes = true,
                excludeFlaggedUsers = false,
                latLng = location.toShortString(),
                radius = 500_000,
                includeOwnRoutes = false,
                startOnly = false,
                sorting = SortOption.Route.DISTANCE,
                sortDirection = SortDirection.ASC,
            )
            // Page 0 has no previous key, and an empty page ends forward loading.
            return LoadResult.Page(
                data = response.elements,
                prevKey = if (page == 0) null else (page - 1),
                nextKey = if (response.elements.isEmpty()) null else (page + 1)
            )
        } catch (e: Exception) {
            L.e(e)
            return LoadResult.Error(e)
        }
    }
}
