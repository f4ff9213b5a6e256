// Stand-in for Mapbox Common's com.mapbox.common.location.Location (not served): a position in
// decimal degrees, made with Location.Builder().latitude(..).longitude(..).build(), as the app uses it.
package com.mapbox.common.location

class Location private constructor(val latitude: Double, val longitude: Double) {

    class Builder {
        private var latitude = 0.0
        private var longitude = 0.0

        fun latitude(latitude: Double): Builder = apply { this.latitude = latitude }

        fun longitude(longitude: Double): Builder = apply { this.longitude = longitude }

        fun build(): Location = Location(latitude, longitude)
    }

    override fun equals(other: Any?): Boolean =
        other is Location && other.latitude == latitude && other.longitude == longitude

    override fun hashCode(): Int = 31 * latitude.hashCode() + longitude.hashCode()

    override fun toString(): String = "Location(latitude=$latitude, longitude=$longitude)"
}
