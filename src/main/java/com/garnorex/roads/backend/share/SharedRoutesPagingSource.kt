/*
 * Adapts a page-number loader into a Paging 3 source whose keys are zero-based page indexes.
 */
package com.garnorex.roads.backend.share

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.common.model.response.PageDTO

class SharedRoutesPagingSource<T : Any>(
    private val loadFunction: suspend (page: Int, size: Int) -> PageDTO<T>
) : PagingSource<Int, T>() {
    /**
     * Refresh restarts at the anchor's page: a closest page with prevKey 2 gives 3, and one with
     * only nextKey 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            // A null key marks the first load, which starts at page 0.
            val page = params.key ?: 0
            val data = loadFunction.invoke(page, params.loadSize)

            // Paging ends only when a page comes back empty, and page 0 has no previous key.
            LoadResult.Page(
                data = data.elements,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (data.elements.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            // Failures are logged and returned to Paging as an error result, not thrown.
            L.e(e)
            LoadResult.Error(e)
        }
    }
}
