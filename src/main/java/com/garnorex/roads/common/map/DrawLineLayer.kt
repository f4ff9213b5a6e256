package com.garnorex.roads.common.map

import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

/**
 * Red line, 3 wide, with round caps and joins; when dashed, each dash is one line width with
 * two-width gaps.
 */
class DrawLineLayer(private val dashed: Boolean): (LineLayerDsl) -> Unit {
    override operator fun invoke(p1: LineLayerDsl) {
        p1.lineCap(LineCap.ROUND)
        p1.lineJoin(LineJoin.ROUND)
        if (dashed) p1.lineDasharray(listOf(1.0, 2.0))
        p1.lineOpacity(1.0)
        p1.lineWidth(3.0)
        p1.lineColor("#D5001C")
    }
}
