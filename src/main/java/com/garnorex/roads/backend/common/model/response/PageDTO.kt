/*
 * Carries one page of a paged JSON result: its index, element count, page size, totals across all
 * pages, and the elements themselves.
 */
package com.garnorex.roads.backend.common.model.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No property has a default, so every value must be supplied on construction.
 */
data class PageDTO<T>(

        @JsonProperty("index")
        var index: Int,

        @JsonProperty("numberOfElements")
        var numberOfElements: Int,

        @JsonProperty("size")
        var size: Int,

        @JsonProperty("totalPages")
        var totalPages: Int,

        @JsonProperty("totalElements")
        var totalElements: Int,

        @JsonProperty("elements")
        var elements: List<T>
)
