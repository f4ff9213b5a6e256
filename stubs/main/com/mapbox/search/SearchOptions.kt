// Stand-in for Mapbox Search's com.mapbox.search.SearchOptions (not served): the options of a search
// by name, built with SearchOptions.Builder() as the app does.
package com.mapbox.search

import com.mapbox.search.common.IsoLanguageCode

/**
 * The stub SearchEngine reads only limit; types, fuzzyMatch and languages are kept but change no
 * result, whereas the SDK's search applies them.
 */
data class SearchOptions(
    val types: List<QueryType>? = null,
    val fuzzyMatch: Boolean? = null,
    val languages: List<IsoLanguageCode>? = null,
    val limit: Int? = null,
) {
    class Builder {
        private var types: List<QueryType>? = null
        private var fuzzyMatch: Boolean? = null
        private var languages: List<IsoLanguageCode>? = null
        private var limit: Int? = null

        fun types(vararg types: QueryType): Builder = apply { this.types = types.toList() }

        fun types(types: List<QueryType>): Builder = apply { this.types = types }

        fun fuzzyMatch(fuzzyMatch: Boolean): Builder = apply { this.fuzzyMatch = fuzzyMatch }

        fun languages(vararg languages: IsoLanguageCode): Builder = apply { this.languages = languages.toList() }

        fun limit(limit: Int): Builder = apply { this.limit = limit }

        fun build(): SearchOptions = SearchOptions(types, fuzzyMatch, languages, limit)
    }
}
