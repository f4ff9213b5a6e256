package com.garnorex.roads.common.map

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

class AnnotationDragListener(
    private val onAnnotationMove: ((Int, Point) -> Unit)
): OnPointAnnotationDragListener {
    /**
     * Only a finished drag is reported.
     */
    override fun onAnnotationDrag(p0: Annotation<*>) {
    }

    override fun onAnnotationDragFinished(p0: Annotation<*>) {
        // The cast and toInt throw on a non-point annotation or on non-numeric text.
        val annoMarker = p0 as PointAnnotation
        // The marker's text holds its index; -1 when it has none
        onAnnotationMove(annoMarker.textField?.toInt() ?: -1, annoMarker.point)
    }

    override fun onAnnotationDragStarted(p0: Annotation<*>) {
    }
}
