/*
 * Styles a line layer with round caps and joins, full opacity, width 3 and a fixed colour. When
 * dashed is true, it also sets a dash pattern of 1 unit on and 2 units off.
 */
package com.garnorex.roads.common.map

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

class DrawLineLayer(private val dashed: Boolean): (LineLayerDsl) -> Unit {
    override operator fun invoke(lineLayer: LineLayerDsl) {
        lineLayer.lineCap(LineCap.ROUND)
        lineLayer.lineJoin(LineJoin.ROUND)
        if (dashed) lineLayer.lineDasharray(listOf(1.0, 2.0))
        lineLayer.lineOpacity(1.0)
        lineLayer.lineWidth(3.0)
        lineLayer.lineColor("#D5001C")
    }
}
