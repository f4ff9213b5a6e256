/*
 * Styles the cutout fill layer with one fixed colour drawn at 15 percent opacity.
 */
package com.garnorex.roads.common.map

import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl

internal object CircleCutoutFillLayer : (FillLayerDsl) -> Unit {
    override operator fun invoke(fillLayer: FillLayerDsl) {
        fillLayer.fillOpacity(0.15)
        fillLayer.fillColor("#D5001C")
    }
}
