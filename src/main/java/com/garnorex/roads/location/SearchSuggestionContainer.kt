package com.garnorex.roads.location

/**
 * Pairs a SearchType with a suggestion; content is open so subclasses can narrow its type.
 */
abstract class SearchSuggestionContainer(
    val type: SearchType,
    open val content: Any
)
