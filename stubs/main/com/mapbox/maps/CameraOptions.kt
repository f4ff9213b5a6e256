// Stand-in for the Mapbox Maps SDK v10 com.mapbox.maps.CameraOptions (not served): a camera
// position; unset fields are null and keep the map's current value when set on it.
package com.mapbox.maps

import com.mapbox.geojson.Point

class CameraOptions private constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
) {
    /**
     * Copies the five fields this stub keeps; the SDK's CameraOptions also carries an anchor,
     * which is absent here and so is never copied or compared.
     */
    fun toBuilder(): Builder = Builder().center(center).padding(padding).zoom(zoom).bearing(bearing).pitch(pitch)

    override fun equals(other: Any?): Boolean =
        other is CameraOptions && other.center == center && other.padding == padding &&
            other.zoom == zoom && other.bearing == bearing && other.pitch == pitch

    override fun hashCode(): Int = listOf(center, padding, zoom, bearing, pitch).hashCode()

    override fun toString(): String =
        "CameraOptions(center=$center, padding=$padding, zoom=$zoom, bearing=$bearing, pitch=$pitch)"

    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null

        fun center(center: Point?): Builder = apply { this.center = center }

        fun padding(padding: EdgeInsets?): Builder = apply { this.padding = padding }

        fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }

        fun bearing(bearing: Double?): Builder = apply { this.bearing = bearing }

        fun pitch(pitch: Double?): Builder = apply { this.pitch = pitch }

        fun build(): CameraOptions = CameraOptions(center, padding, zoom, bearing, pitch)
    }
}
