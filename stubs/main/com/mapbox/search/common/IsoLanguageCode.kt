// Stand-in for Mapbox Search's com.mapbox.search.common.IsoLanguageCode (not served): an ISO 639-1
// language code handed to the search options.
package com.mapbox.search.common

data class IsoLanguageCode(val code: String)
