/*
 * Flattens an OnboardingInfo into a map of strings and nulls, using the keys the restore function
 * reads, so a Compose SaverScope can keep it.
 */
package com.garnorex.roads.start.onboarding

import androidx.compose.runtime.saveable.SaverScope

private object OnboardingInfoSaveFunction : (SaverScope, OnboardingInfo) -> Map<String, Any?> {
    override fun invoke(saverScope: SaverScope, onboardingInfo: OnboardingInfo): Map<String, Any?> {
        // A list ["a", "b"] becomes "a,b", and a null list stays null under its key.
        val brands = onboardingInfo.brands?.joinToString(",")
        // Locations are stored as "latitude|longitude".
        val centerLocation = onboardingInfo.centerLocation?.let {
            "${it.latitude}|${it.longitude}"
        }
        val exactLocation = onboardingInfo.exactLocation?.let {
            "${it.latitude}|${it.longitude}"
        }
        return mapOf(
            "name" to onboardingInfo.name,
            "brands" to brands,
            "drivingPrefId" to onboardingInfo.drivingPrefId,
            "centerLocation" to centerLocation,
            "exactLocation" to exactLocation,
        )
    }
}
