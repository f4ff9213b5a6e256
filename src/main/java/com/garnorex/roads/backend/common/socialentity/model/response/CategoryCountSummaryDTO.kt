/*
 * Pairs a category string with a count; both have defaults, allowing no-argument construction.
 */
package com.garnorex.roads.backend.common.socialentity.model.response

data class CategoryCountSummaryDTO(

        var category: String = "",

        var count: Int = 0
)
