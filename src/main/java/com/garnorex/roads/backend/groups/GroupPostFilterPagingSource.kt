/*
 * Pages group posts for Android Paging, passing each zero-based page number and the requested load
 * size to the injected loader.
 */
package com.garnorex.roads.backend.groups

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.groups.model.response.GroupPostDTO

class GroupPostFilterPagingSource(

    private val loadFunction : suspend (pageNumber : Int, size : Int) -> PageDTO<GroupPostDTO>,

) : PagingSource<Int, GroupPostDTO>() {

    override fun getRefreshKey(state: PagingState<Int, GroupPostDTO>): Int? {

        // Finds the page that holds the anchor item. If that page's neighbour keys are 4 and 6,
        // both paths give 5, so the refresh reloads that same page.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupPostDTO> {

        try {

            // Page 0 has no previous key, and the next key stops once a page comes back with no
            // elements.
            val pageIndex = params.key ?: 0
            val result = loadFunction(pageIndex, params.loadSize)
            return LoadResult.Page(
                data = result.elements,
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = if(result.elements.isNotEmpty()) pageIndex + 1 else null
            )

        } catch (exception : Exception) {
            // Failures are logged and then handed to Paging as LoadResult.Error instead of
            // propagating out of load.
            L.e(exception)
            return LoadResult.Error(exception)
        }

    }

}
