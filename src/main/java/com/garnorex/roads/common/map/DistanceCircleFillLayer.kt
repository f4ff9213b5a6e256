/*
 * Fills the distance-circle layer with a fixed colour at 15 percent opacity.
 */
package com.garnorex.roads.common.map

import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl

object DistanceCircleFillLayer: (FillLayerDsl) -> Unit {
    override operator fun invoke(fillLayer: FillLayerDsl) {
        fillLayer.fillOpacity(0.15)
        fillLayer.fillColor("#D5001C")
    }
}
