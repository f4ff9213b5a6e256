// Stand-in for the Mapbox Maps SDK v10 annotation plugin basics (com.mapbox.maps.plugin.annotation
// Annotation, AnnotationConfig, AnnotationPlugin and the MapView extension annotations) (not served).
package com.mapbox.maps.plugin.annotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

abstract class Annotation<T : Geometry>(val id: Long, var geometry: T) {
    var isDraggable: Boolean = false
}

data class AnnotationConfig(
    val belowLayerId: String? = null,
    val layerId: String? = null,
    val sourceId: String? = null,
)

class AnnotationPlugin internal constructor(internal val onChange: () -> Unit) {
    internal val pointManagers = mutableListOf<PointAnnotationManager>()
}

val MapView.annotations: AnnotationPlugin get() = annotationPlugin
