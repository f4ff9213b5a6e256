// Stand-in for Mapbox Search's com.mapbox.search.QueryType (not served): the result types the app
// asks for.
package com.mapbox.search

enum class QueryType {
    ADDRESS,
    PLACE,
}
