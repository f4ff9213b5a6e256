// Stand-in for the Mapbox Maps SDK v10 style source base class com.mapbox.maps.extension.style.sources.Source
// and the Style extension addSource (not served).
package com.mapbox.maps.extension.style.sources

import com.mapbox.geojson.Geometry
import com.mapbox.maps.Style

abstract class Source(val sourceId: String) {
    internal abstract val drawnGeometry: Geometry?
}

fun Style.addSource(source: Source) = putSource(source)
