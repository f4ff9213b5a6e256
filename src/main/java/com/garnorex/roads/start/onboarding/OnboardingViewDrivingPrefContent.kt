/*
 * Holds padding and a callback that takes a driving preference id; invoking it inside composition
 * shows DrivingPrefStage, passing them as paddingValues and onDrivingPrefSelected.
 */
package com.garnorex.roads.start.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.garnorex.roads.start.onboarding.stage.drivingpref.DrivingPrefStage

internal class OnboardingViewDrivingPrefContent(
    val padding: PaddingValues,
    val onDrivingPrefInfoSubmit: (drivingPrefId: String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        DrivingPrefStage(
            paddingValues = padding,
            onDrivingPrefSelected = onDrivingPrefInfoSubmit,
        )
    }
}
