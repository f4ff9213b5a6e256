/*
 * Supplies one region's car brands to the Paging library one page at a time. Each load asks
 * CarService for a zero-based page number at the requested size, using the fixed region, inclusion
 * mode and sort with its direction applied. The returned elements are wrapped in a Page whose keys
 * are the neighbouring page numbers. The refresh key is worked out from the page nearest the
 * anchor position.
 */
package com.garnorex.roads.backend.car

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO
import com.garnorex.roads.backend.car.model.response.RegionInclusion
import com.garnorex.roads.backend.common.model.SortDirection
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.withDirection

class CarBrandsPagingSource(
    private val region: String,
    private val regionInclusion: RegionInclusion,
    private val sort: SortOption.CarBrands,
    private val sortDirection: SortDirection,
    private val carService: CarService
) : PagingSource<Int, CarBrandDTO>() {

    /**
     * Both branches give the anchor page's own number: a page with prevKey 2 yields 3, and one
     * with only nextKey 4 also yields 3. The result is null when there is no anchor, so paging
     * restarts at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, CarBrandDTO>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CarBrandDTO> {
        return try {
            // The first load has no key, so it starts at page 0.
            val position = params.key ?: 0
            val loadSize = params.loadSize
            val response = carService.getCarBrands(
                region = region,
                regionInclusion = regionInclusion,
                size = loadSize,
                page = position,
                sort = sort.withDirection(sortDirection)
            )

            // Page 0 has no previous page, and an empty response ends the list by making nextKey
            // null.
            LoadResult.Page(
                data = response.elements,
                prevKey = if (position == 0) null else position - 1,
                nextKey = if (response.elements.isEmpty()) null else position + 1
            )
        } catch (exception: Exception) {
            // Any exception is logged and returned as Error, so Paging reports a failed load
            // instead of throwing.
            L.e(exception)
            LoadResult.Error(exception)
        }
    }
}
