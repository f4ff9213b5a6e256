package com.garnorex.roads.common.map

import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl

/**
 * Red fill at 15% opacity, so the map stays visible beneath the circle.
 */
object DistanceCircleFillLayer: (FillLayerDsl) -> Unit {
    override operator fun invoke(p1: FillLayerDsl) {
        p1.fillOpacity(0.15)
        p1.fillColor("#D5001C")
    }
}
