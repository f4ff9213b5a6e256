package com.garnorex.roads.common.map

object MapBoxMapDefaults {
    /**
     * Every gesture and map ornament is off, giving a static, non-interactive map with no logo or
     * attribution shown.
     */
    val options =
        MapBoxMapOptions(
            logoEnabled = false,
            attributionEnabled = false,
            rotateGesturesEnabled = false,
            compassEnabled = false,
            scaleBarEnabled = false,
            doubleTapGesturesEnabled = false,
            quickZoomGesturesEnabled = false,
            tiltGesturesEnabled = false,
            scrollGesturesEnabled = false,
            flingGesturesEnabled = false,
            zoomGesturesEnabled = false,
        )
}
