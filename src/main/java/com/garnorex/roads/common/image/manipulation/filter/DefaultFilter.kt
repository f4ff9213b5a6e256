/*
 * Groups preset filter lists into a closed set of categories, each pairing a label string resource
 * with one of the top-level lists of labelled filters.
 */
package com.garnorex.roads.common.image.manipulation.filter

import com.garnorex.roads.R
import com.garnorex.roads.common.image.selection.ImageFilterContainer

sealed class DefaultFilter(
    val labelId: Int,
    val filters: List<ImageFilterContainer>,
) {
    data object Default : DefaultFilter(
        labelId = R.string.ImageFilter_Category_Standard_Title,
        filters = defaultFilter,
    )

    data object Porsche75Years : DefaultFilter(
        labelId = R.string.ImageFilter_75years_title,
        filters = porsche75YearsFilter,
    )
}
