/*
 * Pages a region's stories for Jetpack Paging, newest first by creation date, optionally narrowed
 * by subtypeId. Keys are zero-based page numbers. Each load fetches one page of loadSize items
 * from RegionService, and any exception is logged and returned as LoadResult.Error.
 */
package com.garnorex.roads.backend.region

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.withDirection
import com.garnorex.roads.backend.story.model.response.StoryResponseDTO

class StoryPagingSource(
    private val regionService: RegionService,
    private val subtypeId: String?,
    private val regionId: String,
) : PagingSource<Int, StoryResponseDTO>() {

    override fun getRefreshKey(state: PagingState<Int, StoryResponseDTO>): Int? {
        // Works out the number of the page nearest the anchor. For example, prevKey 4 plus one and
        // nextKey 6 minus one both give page 5.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                anchorPosition
            )?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StoryResponseDTO> {
        return try {
            val pageNumber = params.key ?: 0
            // The boolean argument is true for every page, and the sort is fixed to creation date
            // descending, so every page is requested with the same settings.
            val result = regionService.getStoriesForRegion(
                regionId,
                true,
                subtypeId,
                pageNumber,
                params.loadSize,
                SortOption.Stories.CREATION_DATE.withDirection(SortDirection.desc),
            )
            // The first empty result stops forward loading. Page 0 has no previous key, so
            // backward loading stops there.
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
