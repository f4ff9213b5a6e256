// Stand-in for the Mapbox Maps SDK v10 layer property enums IconAnchor, LineCap and LineJoin in
// com.mapbox.maps.extension.style.layers.properties.generated (not served).
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor(val value: String) {
    CENTER("center"),
}

enum class LineCap(val value: String) {
    ROUND("round"),
}

enum class LineJoin(val value: String) {
    ROUND("round"),
}
