// Stand-in for the Mapbox Maps SDK v10 style layer base class com.mapbox.maps.extension.style.layers.Layer
// and its Style extensions addLayer, addLayerAbove and addLayerBelow (not served). A layer draws its
// source's geometry on the stand-in MapView's placeholder.
package com.mapbox.maps.extension.style.layers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.Style

abstract class Layer(val layerId: String, val sourceId: String) {
    internal abstract fun draw(canvas: Canvas, geometry: Geometry, draw: LayerDrawing)
}

/** What a layer needs to draw: the screen density, the style's images and the camera projection. */
internal class LayerDrawing(
    val density: Float,
    val images: Map<String, Bitmap>,
    val project: (Point) -> PointF,
)

/** The geometry as point sequences: one per point, line or polygon ring. */
internal fun Geometry.paths(): List<List<Point>> = when (this) {
    is Point -> listOf(listOf(this))
    is MultiPoint -> coordinates().map { listOf(it) }
    is LineString -> listOf(coordinates())
    is MultiLineString -> coordinates()
    is Polygon -> coordinates()
    is MultiPolygon -> coordinates().flatten()
    is GeometryCollection -> geometries().flatMap { it.paths() }
    else -> emptyList()
}

fun Style.addLayer(layer: Layer) = putLayer(layer)

fun Style.addLayerAbove(layer: Layer, above: String?) = putLayer(layer, above = above)

fun Style.addLayerBelow(layer: Layer, below: String?) = putLayer(layer, below = below)
