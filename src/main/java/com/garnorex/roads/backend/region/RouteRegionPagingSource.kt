/*
 * Feeds a region's routes, sorted by "rating,desc", into Paging 3 using zero-based page numbers as
 * keys. load fetches each page through RegionService.getRoutesForRegion, and getRefreshKey chooses
 * the page to restart from after invalidation.
 */
package com.garnorex.roads.backend.region

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO

class RouteRegionPagingSource(
    private val regionService: RegionService,
    private val regionId: String
) : PagingSource<Int, ExtendedRouteResponseDTO>() {

    override fun getRefreshKey(state: PagingState<Int, ExtendedRouteResponseDTO>): Int? {
        // For example, an anchor page with prevKey 1 restarts at 2, and the first page, with
        // nextKey 1, restarts at 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExtendedRouteResponseDTO> {
        try {
            val page = params.key ?: 0
            val response = regionService.getRoutesForRegion(
                regionId, page, params.loadSize, "rating,desc"
            )

            return LoadResult.Page(
                data = response.elements,
                prevKey = if (page == 0) null else page.minus(1),
                nextKey = if (response.elements.isEmpty()) null else page.plus(1)
            )
        } catch (e: Exception) {
            L.e(e)
            return LoadResult.Error(e)
        }
    }
}
