/*
 * Feeds Android Paging with groups, using zero-based page numbers as keys and a supplied suspend
 * function to fetch each page.
 */
package com.garnorex.roads.backend.groups

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.groups.model.response.GroupDTO

class GroupPagingSource(

    private val loadFunction : suspend (pageNumber : Int, size : Int) -> PageDTO<GroupDTO>,

) : PagingSource<Int, GroupDTO>() {

    override fun getRefreshKey(state: PagingState<Int, GroupDTO>): Int? {

        // A refresh restarts at the page around the anchor: its previous key plus one, or else its
        // next key minus one. For example, a page with previous key 2 gives 2 + 1 = 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }

    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupDTO> {

        try {

            // A null key means the first load, so it starts at page 0. An empty page ends paging,
            // and any exception is logged and returned as an error rather than thrown.
            val pageIndex = params.key ?: 0
            val result = loadFunction(pageIndex, params.loadSize)
            return LoadResult.Page(
                data = result.elements,
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = if(result.elements.isNotEmpty()) pageIndex + 1 else null
            )

        } catch (exception : Exception) {
            L.e(exception)
            return LoadResult.Error(exception)
        }

    }

}
