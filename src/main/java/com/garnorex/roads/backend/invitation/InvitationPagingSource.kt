/*
 * Turns a suspending page loader into a Paging source keyed by zero-based page numbers. load
 * fetches one page and works out the neighbouring keys, and getRefreshKey finds a page key near
 * the scroll anchor when the list reloads.
 */
package com.garnorex.roads.backend.invitation

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.invitation.model.GroupInvitationDTO

class InvitationPagingSource(
    private val loadFunction: suspend (page: Int, pageSize: Int) -> PageDTO<GroupInvitationDTO>
) : PagingSource<Int, GroupInvitationDTO>() {

    override fun getRefreshKey(state: PagingState<Int, GroupInvitationDTO>): Int? {
        return state.anchorPosition?.let { anchor ->
            val closestPage = state.closestPageToPosition(anchor)
            // Either neighbour identifies the anchor's page: prevKey 2 gives page 3, and on page 0
            // (prevKey null) nextKey 1 gives 0.
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupInvitationDTO> {
        val page = params.key ?: 0
        return try {
            val response = loadFunction.invoke(page, params.loadSize)
            // An empty page ends the list, and page 0 has no page before it.
            LoadResult.Page(
                data = response.elements,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (response.elements.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            L.e(e)
            LoadResult.Error(e)
        }
    }

}
