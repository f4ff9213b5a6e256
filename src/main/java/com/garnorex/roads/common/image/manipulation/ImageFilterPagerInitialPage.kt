package com.garnorex.roads.common.image.manipulation

private const val INITIAL_PAGE = 2

/**
 * Supplies the pager's starting page; index 2 is the third page.
 */
private object ImageFilterPagerInitialPage : () -> Int {
    override fun invoke() = INITIAL_PAGE
}
