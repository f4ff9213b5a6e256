/*
 * Adapts a loader that works by page number to Jetpack Paging. It asks loadFunction for page N at
 * the requested size and wraps the elements in a Page with the neighbouring keys. Paging calls
 * load for each page and calls getRefreshKey after invalidation.
 */
package com.garnorex.roads.backend.account

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

class ProfilePagingSource(private val loadFunction: suspend (page: Int, pageSize: Int) -> PageDTO<ProfileSummaryDTO>) :
    PagingSource<Int, ProfileSummaryDTO>() {

    override fun getRefreshKey(state: PagingState<Int, ProfileSummaryDTO>): Int? {
        // Example: if the page nearest the anchor has prevKey 2, the refresh starts at page 3. On
        // the first page prevKey is null, so nextKey 1 minus 1 gives 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProfileSummaryDTO> = try {
        // A null key marks the initial load, which starts at page 0.
        val nextPageNumber = params.key ?: 0
        val page = loadFunction(nextPageNumber, params.loadSize)

        LoadResult.Page(
            data = page.elements,
            prevKey = if (nextPageNumber == 0) null else nextPageNumber - 1,
            nextKey = if (page.elements.isEmpty()) null else nextPageNumber + 1
        )
    } catch (ex: Exception) {
        // Failures are logged and returned as Error rather than propagated, so Paging can show an
        // error state.
        L.e(ex)
        LoadResult.Error(ex)
    }
}
