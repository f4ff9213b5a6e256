// Stand-in for the Mapbox Maps SDK v10 com.mapbox.maps.MapView (not served): a renderer, here a
// plain view. It draws a map placeholder (a light green-grey fill with the style's fill, line,
// circle and symbol layers and the point annotations at their projected positions), holds the
// plugins (gestures, location, logo, attribution, scale bar, annotations) with what the app sets,
// and turns touches into the gestures listeners' calls through the served mapbox-android-gestures:
// pan, double-tap zoom, long click, marker tap and marker drag.
package com.mapbox.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardGestureDetector
import com.mapbox.maps.extension.style.layers.LayerDrawing
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.logo.LogoPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin

class MapView(context: Context, mapInitOptions: MapInitOptions = MapInitOptions(context)) : FrameLayout(context) {

    internal val gesturesPlugin = GesturesPlugin()
    internal val locationPlugin = LocationComponentPlugin()
    internal val logoPlugin = LogoPlugin()
    internal val attributionPlugin = AttributionPlugin()
    internal val scaleBarPlugin = ScaleBarPlugin()
    internal val annotationPlugin = AnnotationPlugin { invalidate() }

    private val mapboxMap = MapboxMap(this, mapInitOptions.cameraOptions)

    // The marker being dragged and its manager, between move begin and move end
    private var dragged: Pair<PointAnnotationManager, PointAnnotation>? = null

    /**
     * Only the move and standard gesture listeners are set, so pinch zoom, rotation and tilt
     * gestures, which the SDK's MapView handles, do nothing here.
     */
    private val gesturesManager = AndroidGesturesManager(context).apply {
        setMoveGestureListener(object : MoveGestureDetector.OnMoveGestureListener {
            override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
                val focus = detector.focalPoint
                dragged = annotationAt(focus.x, focus.y)?.takeIf { it.second.isDraggable }
                dragged?.let { (manager, annotation) ->
                    manager.dragListeners.forEach { it.onAnnotationDragStarted(annotation) }
                    return true
                }
                if (!gesturesPlugin.scrollEnabled) return false
                gesturesPlugin.moveListeners.forEach { it.onMoveBegin(detector) }
                return true
            }

            override fun onMove(detector: MoveGestureDetector, distanceX: Float, distanceY: Float): Boolean {
                dragged?.let { (manager, annotation) ->
                    val focus = detector.focalPoint
                    annotation.point = mapboxMap.coordinateForPixel(focus.x, focus.y)
                    manager.changed()
                    manager.dragListeners.forEach { it.onAnnotationDrag(annotation) }
                    return true
                }
                // A listener that returns true keeps the map from moving
                if (gesturesPlugin.moveListeners.none { it.onMove(detector) }) mapboxMap.panBy(distanceX, distanceY)
                return true
            }

            override fun onMoveEnd(detector: MoveGestureDetector, velocityX: Float, velocityY: Float) {
                dragged?.let { (manager, annotation) ->
                    dragged = null
                    manager.dragListeners.forEach { it.onAnnotationDragFinished(annotation) }
                    return
                }
                gesturesPlugin.moveListeners.forEach { it.onMoveEnd(detector) }
            }
        })
        setStandardGestureListener(object : StandardGestureDetector.SimpleStandardOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean = true

            // A tap off every marker returns false and calls no map click listener, whereas the
            // SDK's gestures plugin passes such taps to its OnMapClickListeners.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                val (manager, annotation) = annotationAt(e.x, e.y) ?: return false
                return manager.clickListeners.any { it.onAnnotationClick(annotation) }
            }

            // Zooms in by exactly 1 at once around the camera centre, whereas the SDK's double tap
            // animates the zoom toward the tapped point.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (!gesturesPlugin.doubleTapToZoomInEnabled) return false
                mapboxMap.setCamera(CameraOptions.Builder().zoom((mapboxMap.cameraState.zoom ?: 0.0) + 1.0).build())
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                if (annotationAt(e.x, e.y) != null) return
                val point = mapboxMap.coordinateForPixel(e.x, e.y)
                gesturesPlugin.longClickListeners.any { it.onMapLongClick(point) }
            }
        })
    }

    init {
        setWillNotDraw(false)
        setBackgroundColor(PLACEHOLDER_COLOR)
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    private fun annotationAt(x: Float, y: Float): Pair<PointAnnotationManager, PointAnnotation>? =
        annotationPlugin.pointManagers.asReversed().firstNotNullOfOrNull { manager ->
            manager.annotationAt(x, y, mapboxMap::pixelForCoordinate)?.let { manager to it }
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gesturesManager.onTouchEvent(event)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = resources.displayMetrics.density
        mapboxMap.loadedStyle()?.let { style ->
            val drawing = LayerDrawing(density, style.images, mapboxMap::pixelForCoordinate)
            style.layers.forEach { layer ->
                style.sources[layer.sourceId]?.drawnGeometry?.let { layer.draw(canvas, it, drawing) }
            }
        }
        annotationPlugin.pointManagers.forEach { it.draw(canvas, density, mapboxMap::pixelForCoordinate) }
    }

    private companion object {
        val PLACEHOLDER_COLOR = Color.rgb(0xDD, 0xE3, 0xD5)
    }
}
