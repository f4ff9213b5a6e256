/*
 * Feeds Jetpack Paging from a suspend page loader, keying pages by zero-based index and turning
 * any loader exception into a logged LoadResult.Error.
 */
package com.garnorex.roads.backend.comment

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.comment.model.response.CommentDTO
import com.garnorex.roads.backend.common.model.response.PageDTO

internal class CommentPagingSource(
    private val loadFunction: suspend (page: Int, size: Int) -> PageDTO<CommentDTO>
) : PagingSource<Int, CommentDTO>() {
    override fun getRefreshKey(state: PagingState<Int, CommentDTO>): Int? {
        // Returns the anchor page's own index: page 3 has prevKey 2, so 2 + 1 = 3, while page 0
        // falls back to nextKey 1 - 1 = 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentDTO> {
        return try {
            val position = params.key ?: 0
            val response = loadFunction(position, params.loadSize)
            LoadResult.Page(
                data = response.elements,
                prevKey = if (position == 0) null else position - 1,
                nextKey = if (response.elements.isNotEmpty()) position + 1 else null
            )
        } catch (exception: Exception) {
            L.e(exception)
            LoadResult.Error(exception)
        }
    }
}
