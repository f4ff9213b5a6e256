/*
 * Adapts a suspending page loader to Paging 3 with zero-based integer page keys. load asks for
 * page params.key, or 0 on the first load, at params.loadSize. getRefreshKey returns the key of
 * the page nearest the anchor, so a refresh restarts around the visible item.
 */
package com.garnorex.roads.backend.notification

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationInstanceDTO
import com.garnorex.roads.backend.common.model.response.PageDTO

class SystemNotificationPagingSource(
    private val loadFunction: suspend (page: Int, size: Int) -> PageDTO<SystemNotificationInstanceDTO>
) : PagingSource<Int, SystemNotificationInstanceDTO>() {

    /**
     * A page whose prevKey is 2 yields 3, its own key; the first page has no prevKey, so its
     * nextKey of 1 minus 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, SystemNotificationInstanceDTO>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SystemNotificationInstanceDTO> {
        return try {
            val page = params.key ?: 0
            val response = loadFunction(
                page, params.loadSize
            )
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
