/*
 * Holds padding and a next-stage callback; invoking it inside composition shows PreFinishedStage,
 * passing the padding as paddingValues and the callback unchanged.
 */
package com.garnorex.roads.start.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.garnorex.roads.start.onboarding.stage.PreFinishedStage

internal class OnboardingViewPreFinishedContent(
    val padding: PaddingValues,
    val onNextStageRequest: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        PreFinishedStage(
            paddingValues = padding,
            onNextStageRequest = onNextStageRequest,
        )
    }
}
