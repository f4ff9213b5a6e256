/*
 * Rebuilds an OnboardingInfo from the map the save function writes, reading the same five keys and
 * turning the flattened strings back into a brand list and Mapbox locations.
 */
package com.garnorex.roads.start.onboarding

import com.mapbox.common.location.Location

private object OnboardingInfoRestoreFunction : (Map<String, Any?>) -> OnboardingInfo {
    override fun invoke(savedMap: Map<String, Any?>): OnboardingInfo {
        // The name entry must be a non-null String; a missing or differently typed value throws
        // here.
        val name = savedMap["name"] as String
        val brands = (savedMap["brands"] as String?)?.split(",")
        val drivingPrefId = savedMap["drivingPrefId"] as String?
        val centerLocation = (savedMap["centerLocation"] as String?)?.let {
            // A saved "52.5|13.4" gives latitude 52.5 and longitude 13.4; text with no "|" or with
            // non-numeric parts throws.
            val split = it.split("|")
            Location.Builder()
                .latitude(split[0].toDouble())
                .longitude(split[1].toDouble())
                .build()
        }
        val exactLocation = (savedMap["exactLocation"] as String?)?.let {
            val split = it.split("|")
            Location.Builder()
                .latitude(split[0].toDouble())
                .longitude(split[1].toDouble())
                .build()
        }
        return OnboardingInfo(
            name = name,
            brands = brands,
            drivingPrefId = drivingPrefId,
            centerLocation = centerLocation,
            exactLocation = exactLocation,
        )
    }
}
