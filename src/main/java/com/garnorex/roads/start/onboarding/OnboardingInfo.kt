/*
 * Mutable onboarding answers: a name that defaults to empty, and optional brands, driving
 * preference ID, and center and exact Mapbox locations.
 */
package com.garnorex.roads.start.onboarding

import com.mapbox.common.location.Location

data class OnboardingInfo(
    var name: String = "", var brands: List<String>? = null, var drivingPrefId: String? = null,
    var centerLocation: Location? = null, var exactLocation: Location? = null
)
