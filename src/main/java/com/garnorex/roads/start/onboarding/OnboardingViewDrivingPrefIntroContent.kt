/*
 * Holds padding and a next-stage callback; invoking it inside composition shows
 * DrivingPrefIntroStage, passing both through under the stage's own parameter names.
 */
package com.garnorex.roads.start.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.garnorex.roads.start.onboarding.stage.drivingpref.DrivingPrefIntroStage

internal class OnboardingViewDrivingPrefIntroContent(
    val padding: PaddingValues,
    val onNextStageRequest: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        DrivingPrefIntroStage(
            paddingValues = padding,
            onNextStageRequest = onNextStageRequest,
        )
    }
}
