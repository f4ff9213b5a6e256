// Stand-in for the Mapbox Maps SDK v10 gestures plugin (com.mapbox.maps.plugin.gestures GesturesPlugin,
// OnMapLongClickListener, OnMoveListener, the MapView extension gestures and the MapboxMap extensions
// addOnMapLongClickListener and addOnMoveListener) (not served): keeps the gesture settings and
// listeners, which the stand-in MapView calls from its touch handling.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)

    fun onMove(detector: MoveGestureDetector): Boolean

    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesPlugin internal constructor() {
    var pitchEnabled = true
    var scrollEnabled = true
    var pinchToZoomEnabled = true
    var rotateEnabled = true
    var doubleTapToZoomInEnabled = true
    var doubleTouchToZoomOutEnabled = true

    internal val longClickListeners = CopyOnWriteArrayList<OnMapLongClickListener>()
    internal val moveListeners = CopyOnWriteArrayList<OnMoveListener>()

    fun addOnMapLongClickListener(listener: OnMapLongClickListener) {
        longClickListeners.add(listener)
    }

    fun addOnMoveListener(listener: OnMoveListener) {
        moveListeners.add(listener)
    }
}

val MapView.gestures: GesturesPlugin get() = gesturesPlugin

fun MapboxMap.addOnMapLongClickListener(listener: OnMapLongClickListener) = gesturesPlugin.addOnMapLongClickListener(listener)

fun MapboxMap.addOnMoveListener(listener: OnMoveListener) = gesturesPlugin.addOnMoveListener(listener)
