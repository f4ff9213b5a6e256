package com.garnorex.roads.common.image.manipulation

private const val PAGE_COUNT = 2

/**
 * Supplies the pager's page count: one page for each of the two filter categories.
 */
internal object ImageFilterListPageCount : () -> Int {
    override fun invoke() = PAGE_COUNT
}
