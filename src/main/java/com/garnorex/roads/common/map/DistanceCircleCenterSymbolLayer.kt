/*
 * Styles a symbol layer to draw the FOCUS_POINT style image centred on each feature's position.
 */
package com.garnorex.roads.common.map

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor

object DistanceCircleCenterSymbolLayer : (SymbolLayerDsl) -> Unit {
    override operator fun invoke(symbolLayer: SymbolLayerDsl) {
        // This image name must already exist in the style, or no icon is drawn.
        symbolLayer.iconImage(StyleImageSource.FOCUS_POINT)
        symbolLayer.iconAnchor(IconAnchor.CENTER)
    }
}
