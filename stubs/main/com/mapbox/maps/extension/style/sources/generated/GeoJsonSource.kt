// Stand-in for the Mapbox Maps SDK v10 com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
// and its DSL function geoJsonSource (not served): a source holding one GeoJSON geometry.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource(builder: Builder) : Source(builder.sourceId) {

    val geometry: Geometry? = builder.geometry

    override val drawnGeometry: Geometry? get() = geometry

    class Builder(val sourceId: String) {
        internal var geometry: Geometry? = null

        fun geometry(value: Geometry): Builder = apply { geometry = value }

        fun build(): GeoJsonSource = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
