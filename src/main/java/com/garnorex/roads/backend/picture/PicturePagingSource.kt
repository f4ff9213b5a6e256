/*
 * Supplies pages of one entity's pictures to the Paging library, fetching zero-based page numbers
 * from PictureService and deriving the neighbouring keys from the page number and from whether the
 * page came back empty.
 */
package com.garnorex.roads.backend.picture

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.picture.model.request.PictureType
import com.garnorex.roads.backend.picture.model.response.PictureLegacyResponseDTO

private const val STARTING_PAGE_INDEX = 0

class PicturePagingSource(
    private val id: String,
    private val type: PictureType,
    private val pictureService: PictureService
) :
    PagingSource<Int, PictureLegacyResponseDTO>() {
    override fun getRefreshKey(state: PagingState<Int, PictureLegacyResponseDTO>): Int? {
        // Refresh restarts near the anchor: a closest page with prevKey 2 gives 3, else one with
        // nextKey 4 gives 3; no anchor yields null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PictureLegacyResponseDTO> {
        return try {
            val page = params.key ?: STARTING_PAGE_INDEX
            val response = pictureService.getPictures(id, type, page, params.loadSize)
            // Page 0 has no previous key, and an empty page ends forward loading, so a non-empty
            // page 2 gets prevKey 1 and nextKey 3.
            LoadResult.Page(
                data = response.elements,
                prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                nextKey = if (response.elements.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception is logged and handed to Paging as an error result rather than thrown.
            L.e(e)
            LoadResult.Error(e)
        }
    }
}
