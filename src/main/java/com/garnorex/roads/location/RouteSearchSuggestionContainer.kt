/*
 * Wraps a backend route response as a suggestion of type ROUTE.
 */
package com.garnorex.roads.location

import com.garnorex.roads.backend.route.model.response.RouteResponseDTO

data class RouteSearchSuggestionContainer(
    override val content: RouteResponseDTO
) : SearchSuggestionContainer(SearchType.ROUTE, content)
