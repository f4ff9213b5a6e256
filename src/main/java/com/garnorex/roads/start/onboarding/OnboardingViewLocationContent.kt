/*
 * Holds padding and a callback that takes a center location and an exact location, either of which
 * may be null; invoking it inside composition shows LocationStage, which receives the callback as
 * onLocationSet.
 */
package com.garnorex.roads.start.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.mapbox.common.location.Location
import com.garnorex.roads.start.onboarding.stage.location.LocationStage

internal class OnboardingViewLocationContent(
    val padding: PaddingValues,
    val onLocationInfoSubmit: (
        centerLocation: Location?,
        exactLocation: Location?,
    ) -> Unit,
) {
    @Composable
    operator fun invoke() {
        LocationStage(
            paddingValues = padding,
            onLocationSet = onLocationInfoSubmit,
        )
    }
}
