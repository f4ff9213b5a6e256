// Stand-in for Mapbox Search's com.mapbox.search.ResponseInfo (not served): what was asked, handed
// to the callbacks beside the answer (the app only logs it).
package com.mapbox.search

data class ResponseInfo(val requestOptions: String)
