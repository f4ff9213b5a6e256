/*
 * Feeds group members into Jetpack Paging, using zero-based page numbers as keys. The load method
 * fetches one page through loadFunction, and getRefreshKey chooses the page a refresh restarts
 * from.
 */
package com.garnorex.roads.backend.groups

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.groups.model.response.GroupMemberDTO

internal class MemberPagingSource(
    private val loadFunction: suspend (page: Int, pageSize: Int) -> PageDTO<GroupMemberDTO>
) : PagingSource<Int, GroupMemberDTO>() {
    override fun getRefreshKey(state: PagingState<Int, GroupMemberDTO>): Int? {
        // A neighbour's prevKey plus one, or its nextKey minus one, gives the anchor page's own
        // number. For example, prevKey 2 means page 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupMemberDTO> {
        return try {
            val page: Int = params.key ?: 0
            val response = loadFunction(page, params.loadSize)
            val elements = response.elements
            LoadResult.Page(
                data = elements,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (elements.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            L.e(e)
            LoadResult.Error(e)
        }
    }
}
