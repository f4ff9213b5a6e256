/*
 * Pages through one user's published routes for the Android Paging library, asking RouteService
 * for zero-based pages without polylines or unpublished routes. Keys are page numbers and are
 * derived the same way on refresh and on load. Errors are logged and returned as load errors.
 */
package com.garnorex.roads.backend.route

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO

class PublishedRoutePagingSource(
    private val userId: String,
    private val routeService: RouteService,
) : PagingSource<Int, ExtendedRouteResponseDTO>() {

    override fun getRefreshKey(state: PagingState<Int, ExtendedRouteResponseDTO>): Int? {
        // Maps the page nearest the anchor back to its own number, using prevKey plus one or
        // nextKey minus one.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExtendedRouteResponseDTO> {
        try {
            // A null key marks the first load.
            val page = params.key ?: 0
            val response = routeService.getPublishedRoutesForUser(
                userId = userId,
                includePolyline = false,
                includeUnpublished = false,
                size = params.loadSize,
                page = page
            )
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
