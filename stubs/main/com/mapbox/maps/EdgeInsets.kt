// Stand-in for the Mapbox Maps SDK v10 com.mapbox.maps.EdgeInsets (not served): camera padding in
// pixels.
package com.mapbox.maps

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)
