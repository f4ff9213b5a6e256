/*
 * Fills a lazy row with filter thumbnails: first an entry for originalFilter, then a separator,
 * then one entry for each filter in the category picked by page. All entries share the same
 * thumbnail size, source bitmap, current selection and selection callback.
 */
package com.garnorex.roads.common.image.manipulation

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.Dp
import com.garnorex.roads.common.image.manipulation.filter.DefaultFilter
import com.garnorex.roads.common.image.manipulation.filter.ImageFilter
import com.garnorex.roads.common.image.selection.ImageFilterContainer

internal class ImageFilterCategoryItems(
    private val categories: List<DefaultFilter>,
    private val page: Int,
    private val originalFilter: ImageFilterContainer,
    private val thumbSize: Dp,
    private val selectedFilter: ImageFilter?,
    private val bitmap: Bitmap,
    private val onFilterSelect: (ImageFilter) -> Unit
) {
    /**
     * Call this inside a LazyRow content block. The first two items have no key, so only the
     * category filters are keyed.
     */
    operator fun invoke(lazyRow: LazyListScope) {
        lazyRow.item {
            ImageFilterEntry(originalFilter, thumbSize, selectedFilter, bitmap, onFilterSelect)
        }
        lazyRow.item { ImageFilterSeparator(thumbSize) }

        // page must be a valid index into categories or this throws. The label id keys must be
        // unique, because the lazy list rejects duplicate keys.
        categories[page].filters.also { filters ->
            lazyRow.items(filters, key = { filter -> ImageFilterLabelIdSelector(filter) }) { filter ->
                ImageFilterEntry(filter, thumbSize, selectedFilter, bitmap, onFilterSelect)
            }
        }
    }
}
