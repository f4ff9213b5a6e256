/*
 * Defines one fixed Mapbox location, built from a longitude and latitude pair.
 */
package com.garnorex.roads

import com.mapbox.common.location.Location

val DEFAULT_LOCATION: Location = Location.Builder()
    .longitude(9.15102)
    .latitude(48.835049)
    .build()
