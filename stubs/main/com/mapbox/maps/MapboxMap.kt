// Stand-in for the Mapbox Maps SDK v10 com.mapbox.maps.MapboxMap (not served): the map behind a
// stand-in MapView. It keeps the camera, loads a style at once (an empty Style that keeps what the
// app adds) and then calls the style and map-loaded callbacks, fits cameras to geometries with a Web
// Mercator projection, and converts between coordinates and view pixels for drawing and gestures.
package com.mapbox.maps

import android.graphics.PointF
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.turf.TurfMeasurement
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

/**
 * Unlike the SDK, cameraState here is a CameraOptions rather than a CameraState, and bearing and
 * pitch are stored but ignored by the projection, the camera fitting and the drawing, so the map
 * never rotates or tilts.
 */
class MapboxMap internal constructor(private val view: MapView, initialCamera: CameraOptions?) {

    /** The current camera; every field is set. */
    var cameraState: CameraOptions = CameraOptions.Builder()
        .center(Point.fromLngLat(0.0, 0.0)).padding(EdgeInsets(0.0, 0.0, 0.0, 0.0))
        .zoom(0.0).bearing(0.0).pitch(0.0).build()
        private set

    private var style: Style? = null
    private val pendingStyleCallbacks = mutableListOf<(Style) -> Unit>()
    private val mapLoadedListeners = mutableListOf<OnMapLoadedListener>()

    internal val gesturesPlugin: GesturesPlugin get() = view.gesturesPlugin

    init {
        initialCamera?.let { setCamera(it) }
    }

    fun setCamera(cameraOptions: CameraOptions) {
        val c = cameraState
        cameraState = CameraOptions.Builder()
            .center(cameraOptions.center ?: c.center)
            .padding(cameraOptions.padding ?: c.padding)
            .zoom((cameraOptions.zoom ?: c.zoom)?.coerceIn(MIN_ZOOM, MAX_ZOOM))
            .bearing(cameraOptions.bearing ?: c.bearing)
            .pitch(cameraOptions.pitch ?: c.pitch)
            .build()
        view.invalidate()
    }

    fun cameraForCoordinates(coordinates: List<Point>, padding: EdgeInsets, bearing: Double?, pitch: Double?): CameraOptions =
        if (coordinates.size == 1) {
            CameraOptions.Builder().center(coordinates[0]).padding(padding).zoom(cameraState.zoom)
                .bearing(bearing).pitch(pitch).build()
        } else {
            cameraForGeometry(LineString.fromLngLats(coordinates), padding, bearing, pitch)
        }

    fun cameraForGeometry(geometry: Geometry, padding: EdgeInsets, bearing: Double?, pitch: Double?): CameraOptions {
        // bbox is west, south, east, north
        val box = TurfMeasurement.bbox(geometry)
        val west = mercatorX(box[0])
        val east = mercatorX(box[2])
        val north = mercatorY(box[3])
        val south = mercatorY(box[1])
        val width = (viewWidth() - padding.left - padding.right).coerceAtLeast(1.0)
        val height = (viewHeight() - padding.top - padding.bottom).coerceAtLeast(1.0)
        val tile = TILE_SIZE * view.resources.displayMetrics.density
        val zoom = if (east - west <= 0.0 && south - north <= 0.0) {
            cameraState.zoom
        } else {
            log2(min(width / ((east - west) * tile), height / ((south - north) * tile))).coerceIn(MIN_ZOOM, MAX_ZOOM)
        }
        return CameraOptions.Builder()
            .center(Point.fromLngLat(longitudeOf((west + east) / 2), latitudeOf((north + south) / 2)))
            .padding(padding).zoom(zoom).bearing(bearing).pitch(pitch).build()
    }

    /**
     * Nothing is fetched from the URI, and every callback, including the map-loaded listeners,
     * runs before this call returns, whereas the SDK loads the style asynchronously and calls back
     * later.
     */
    fun loadStyleUri(styleUri: String, onStyleLoaded: ((Style) -> Unit)? = null) {
        val begin = System.currentTimeMillis()
        val loaded = Style(styleUri) { view.invalidate() }
        style = loaded
        view.invalidate()
        onStyleLoaded?.invoke(loaded)
        val pending = pendingStyleCallbacks.toList()
        pendingStyleCallbacks.clear()
        pending.forEach { it(loaded) }
        val data = MapLoadedEventData(begin, System.currentTimeMillis())
        mapLoadedListeners.toList().forEach { it.onMapLoaded(data) }
    }

    /** Calls back with the style at once when one is loaded, else once one is. */
    fun getStyle(onStyleLoaded: (Style) -> Unit) {
        style?.let(onStyleLoaded) ?: pendingStyleCallbacks.add(onStyleLoaded)
    }

    internal fun loadedStyle(): Style? = style

    fun addOnMapLoadedListener(onMapLoadedListener: OnMapLoadedListener) {
        mapLoadedListeners.add(onMapLoadedListener)
    }

    /**
     * Internal and returning a PointF here, while the SDK's public pixelForCoordinate returns a
     * ScreenCoordinate; coordinateForPixel below differs in the same way.
     */
    internal fun pixelForCoordinate(point: Point): PointF {
        val center = cameraState.center!!
        val world = worldSize()
        val (cx, cy) = paddedCenter()
        return PointF(
            (cx + (mercatorX(point.longitude()) - mercatorX(center.longitude())) * world).toFloat(),
            (cy + (mercatorY(point.latitude()) - mercatorY(center.latitude())) * world).toFloat(),
        )
    }

    internal fun coordinateForPixel(x: Float, y: Float): Point {
        val center = cameraState.center!!
        val world = worldSize()
        val (cx, cy) = paddedCenter()
        return Point.fromLngLat(
            longitudeOf(mercatorX(center.longitude()) + (x - cx) / world),
            latitudeOf(mercatorY(center.latitude()) + (y - cy) / world),
        )
    }

    /** Moves the camera by the given pixels (as a finger drag by the negative distance would). */
    internal fun panBy(dx: Float, dy: Float) {
        val center = cameraState.center!!
        val world = worldSize()
        setCamera(
            CameraOptions.Builder().center(
                Point.fromLngLat(
                    longitudeOf(mercatorX(center.longitude()) + dx / world),
                    latitudeOf(mercatorY(center.latitude()) + dy / world),
                ),
            ).build(),
        )
    }

    private fun worldSize(): Double = TILE_SIZE * view.resources.displayMetrics.density * 2.0.pow(cameraState.zoom ?: 0.0)

    private fun paddedCenter(): Pair<Double, Double> {
        val p = cameraState.padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        return Pair(
            p.left + (viewWidth() - p.left - p.right) / 2,
            p.top + (viewHeight() - p.top - p.bottom) / 2,
        )
    }

    // Before layout the view has no size yet: the screen size stands in
    private fun viewWidth(): Double = (view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels).toDouble()

    private fun viewHeight(): Double = (view.height.takeIf { it > 0 } ?: view.resources.displayMetrics.heightPixels).toDouble()

    private companion object {
        const val TILE_SIZE = 512.0
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 22.0
        const val MAX_LATITUDE = 85.051129

        fun mercatorX(longitude: Double): Double = (longitude + 180.0) / 360.0

        fun mercatorY(latitude: Double): Double {
            val lat = latitude.coerceIn(-MAX_LATITUDE, MAX_LATITUDE) * PI / 180.0
            return 0.5 - ln(tan(PI / 4 + lat / 2)) / (2 * PI)
        }

        fun longitudeOf(x: Double): Double = x * 360.0 - 180.0

        fun latitudeOf(y: Double): Double = (2 * atan(exp((0.5 - y) * 2 * PI)) - PI / 2) * 180.0 / PI
    }
}
