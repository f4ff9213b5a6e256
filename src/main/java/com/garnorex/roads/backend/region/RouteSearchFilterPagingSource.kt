/*
 * Loads one region's route search filter results page by page for Jetpack Paging, with zero-based
 * page numbers as keys. Each load asks RegionService for one page of loadSize results for the
 * given region and search id. Any exception is logged and returned as LoadResult.Error.
 */
package com.garnorex.roads.backend.region

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO

class RouteSearchFilterPagingSource(
    private val regionId: String,
    private val routeSearchId: String,
    private val regionService: RegionService,
) : PagingSource<Int, ExtendedRouteResponseDTO>() {

    override fun getRefreshKey(state: PagingState<Int, ExtendedRouteResponseDTO>): Int? {
        // The closest page's prevKey plus one, or its nextKey minus one, is that page's own
        // number. For example, a page with prevKey 2 gives 3, so a refresh reloads the page around
        // the anchor.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                anchorPosition
            )?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExtendedRouteResponseDTO> {
        return try {
            val pageNumber = params.key ?: 0
            val result = regionService.getRouteSearchFilterResultForRegion(
                regionId,
                routeSearchId,
                pageNumber,
                params.loadSize,
            )
            // An empty page ends forward paging. Page 0 gets no previous key, so keys never go
            // below zero.
            val nextPageNumber = if (result.elements.isNotEmpty()) pageNumber + 1 else null
            val previousPageNumber = if (pageNumber == 0) null else pageNumber - 1
            LoadResult.Page(
                result.elements,
                previousPageNumber,
                nextPageNumber
            )
        } catch (e: Exception) {
            L.e(e)
            LoadResult.Error(e)
        }
    }
}
