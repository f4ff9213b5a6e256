/*
 * Feeds a region's route proposal presets into Paging 3 using zero-based page numbers as keys.
 * load fetches each page through RegionService.getRouteProposalPresetsForRegion, and getRefreshKey
 * chooses the page to restart from after invalidation.
 */
package com.garnorex.roads.backend.region

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.recommendation.model.response.RouteProposalPresetRecommendationDTO

class RouteProposalPresetPagingSource(
    private val regionService: RegionService,
    private val regionId: String
) : PagingSource<Int, RouteProposalPresetRecommendationDTO>() {

    override fun getRefreshKey(state: PagingState<Int, RouteProposalPresetRecommendationDTO>): Int? {
        // Steps one page from the page closest to the anchor. For example, prevKey 4 gives 5, and
        // a first page with only nextKey 1 gives 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RouteProposalPresetRecommendationDTO> {
        try {
            val page = params.key ?: 0
            val response = regionService.getRouteProposalPresetsForRegion(
                regionId, page, params.loadSize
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
