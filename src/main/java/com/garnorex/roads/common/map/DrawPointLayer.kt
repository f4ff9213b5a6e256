/*
 * Styles a circle layer as a dot of radius 3 with a fixed fill colour and a stroke of width 3 in
 * the colour passed in.
 */
package com.garnorex.roads.common.map

import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl

class DrawPointLayer(private val strokeColor: String): (CircleLayerDsl) -> Unit {
    override operator fun invoke(circleLayer: CircleLayerDsl) {
        circleLayer.circleRadius(3.0)
        circleLayer.circleStrokeWidth(3.0)
        circleLayer.circleStrokeColor(strokeColor)
        circleLayer.circleColor("#d5001c")
    }
}
