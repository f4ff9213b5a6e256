/*
 * Wraps a Mapbox SearchSuggestion as a LOCATION-typed entry of the shared suggestion base class.
 */
package com.garnorex.roads.location

import com.mapbox.search.result.SearchSuggestion

data class LocationSearchSuggestionContainer(
    override val content: SearchSuggestion
) : SearchSuggestionContainer(SearchType.LOCATION, content)
