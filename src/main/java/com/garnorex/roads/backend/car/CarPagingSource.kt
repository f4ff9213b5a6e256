/*
 * Pages through one profile's cars for the Paging library, using zero-based page numbers as keys.
 * Each load requests page `key` (0 on the first load) at loadSize from CarService. A refresh
 * resumes from the page nearest the anchor position.
 */
package com.garnorex.roads.backend.car

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.car.model.response.CarResponseDTO

class CarPagingSource(
    private val profileId: String,
    private val carService: CarService
) : PagingSource<Int, CarResponseDTO>() {
    /**
     * The anchor page's own number is recovered from its neighbours: a page with nextKey 5 and no
     * prevKey gives 4.
     */
    override fun getRefreshKey(state: PagingState<Int, CarResponseDTO>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CarResponseDTO> {
        return try {
            val position = params.key ?: 0
            val loadSize = params.loadSize
            val response = carService.getCarsForProfile(
                profileId = profileId,
                size = loadSize,
                page = position
            )

            // A full page never ends the list, so paging stops only after one request comes back
            // empty.
            LoadResult.Page(
                data = response.elements,
                prevKey = if (position == 0) null else position - 1,
                nextKey = if (response.elements.isEmpty()) null else position + 1
            )
        } catch (exception: Exception) {
            // Failures are logged and then handed to Paging as an Error result.
            L.e(exception)
            LoadResult.Error(exception)
        }
    }
}
