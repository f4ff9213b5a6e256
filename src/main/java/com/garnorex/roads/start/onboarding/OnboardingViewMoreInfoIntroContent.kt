/*
 * Holds padding and a next-stage callback; invoking it inside composition shows
 * MoreInfoIntroStage, passing both through as paddingValues and onNextStageRequest.
 */
package com.garnorex.roads.start.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.garnorex.roads.start.onboarding.stage.MoreInfoIntroStage

internal class OnboardingViewMoreInfoIntroContent(
    val padding: PaddingValues,
    val onNextStageRequest: () -> Unit
) {
    @Composable
    operator fun invoke() {
        MoreInfoIntroStage(paddingValues = padding, onNextStageRequest = onNextStageRequest)
    }
}
