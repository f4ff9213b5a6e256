package com.garnorex.roads.common.map

import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl

/**
 * Styles the circle layer drawn for a single point, with a configurable stroke colour.
 */
internal class PointCircleLayer(private val strokeColor: String) : (CircleLayerDsl) -> Unit {
    override operator fun invoke(circleLayer: CircleLayerDsl) {
        // The stroke is drawn outside the radius, so radius 3 plus stroke 3 gives a 12 px wide
        // dot.
        circleLayer.circleRadius(3.0)
        circleLayer.circleStrokeWidth(3.0)
        circleLayer.circleStrokeColor(strokeColor)
        circleLayer.circleColor("#d5001c")
    }
}
