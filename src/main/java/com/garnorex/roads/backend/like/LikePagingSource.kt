/*
 * Loads likes for Android Paging by passing a zero-based page index and the requested load size to
 * an injected suspend loader. Keys are page numbers, and any exception is logged and returned as
 * an error result.
 */
package com.garnorex.roads.backend.like

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.common.socialentity.model.response.LikeDTO

class LikePagingSource(
    private val loadFunction: suspend (page: Int, pageSize: Int) -> PageDTO<LikeDTO>,
) : PagingSource<Int, LikeDTO>() {

    override fun getRefreshKey(state: PagingState<Int, LikeDTO>): Int? {
        // The refresh key is the page nearest the anchor, taken as its prevKey plus one or its
        // nextKey minus one. For example, a prevKey of 2 gives page 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LikeDTO> {
        return try {
            val currentPage = params.key ?: 0
            val response = loadFunction(currentPage, params.loadSize)
            // Only an empty page ends paging. A short but non-empty page still allows one more
            // request.
            val nextKey = if (response.elements.isEmpty()) null else currentPage + 1
            val previousKey = if (currentPage == 0) null else currentPage - 1
            LoadResult.Page(
                data = response.elements,
                prevKey = previousKey,
                nextKey = nextKey,
            )
        } catch (e: Exception) {
            L.e(e)
            return LoadResult.Error(e)
        }
    }
}
