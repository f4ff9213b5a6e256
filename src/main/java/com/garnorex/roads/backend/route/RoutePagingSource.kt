/*
 * Pages either the caller's own routes or bookmarked routes for the Android Paging library, with
 * the choice made once by loadMyRoutes. Both branches use zero-based page numbers as keys and
 * share the same key arithmetic. Exceptions are logged and returned as errors.
 */
package com.garnorex.roads.backend.route

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO

class RoutePagingSource(
    private val loadMyRoutes: Boolean,
    private val routeService: RouteService,
) : PagingSource<Int, ExtendedRouteResponseDTO>() {

    override fun getRefreshKey(state: PagingState<Int, ExtendedRouteResponseDTO>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExtendedRouteResponseDTO> {
        try {
            val page = params.key ?: 0
            // When true, this calls getMyRoutes with only size and page. When false, it requests
            // bookmarked routes, excluding previously shared routes and flagged users.
            val response = if (loadMyRoutes) {
                routeService.getMyRoutes(
                    size = params.loadSize,
                    page = page
                )
            } else {
                routeService.getRoutes(
                    size = params.loadSize,
                    page = page,
                    includePolyline = false,
                    onlyBookmarked = true,
                    excludePreviouslySharedRoutes = true,
                    excludeFlaggedUsers = true
                )
            }

            // For page 0, prevKey is null. If page 2 returns items, its keys are 1 and 3. An empty
            // page stops further loads.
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
