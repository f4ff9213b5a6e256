/*
 * Feeds a region's profile suggestions into Paging 3 using zero-based page numbers as keys. load
 * fetches each page through RegionService.getProfilesForRegion, and getRefreshKey chooses the page
 * to restart from after invalidation.
 */
package com.garnorex.roads.backend.region

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.profile.model.response.RegionProfileResponseDTO

class ProfileRegionPagingSource(
    private val regionService: RegionService,
    private val regionId: String
) : PagingSource<Int, RegionProfileResponseDTO>() {

    override fun getRefreshKey(state: PagingState<Int, RegionProfileResponseDTO>): Int? {
        // Takes the page nearest the anchor: with prevKey 2 the result is 3, and on the first
        // page, where prevKey is null and nextKey is 1, it is 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RegionProfileResponseDTO> {
        try {
            val page = params.key ?: 0
            val response = regionService.getProfilesForRegion(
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
