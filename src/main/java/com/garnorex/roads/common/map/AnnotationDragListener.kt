/*
 * Forwards the end of a point-annotation drag to a callback, passing the index read from the
 * marker's text and its new point; drag start and in-progress events do nothing.
 */
package com.garnorex.roads.common.map

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

class AnnotationDragListener(
    private val onAnnotationMove: ((Int, Point) -> Unit)
): OnPointAnnotationDragListener {
    override fun onAnnotationDrag(annotation: Annotation<*>) {
    }

    override fun onAnnotationDragFinished(annotation: Annotation<*>) {
        // Any annotation other than a PointAnnotation makes this cast throw.
        val pointAnnotation = annotation as PointAnnotation
        // The marker's text holds its index; -1 when it has none
        onAnnotationMove(pointAnnotation.textField?.toInt() ?: -1, pointAnnotation.point)
    }

    override fun onAnnotationDragStarted(annotation: Annotation<*>) {
    }
}
