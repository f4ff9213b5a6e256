/*
 * Holds padding, a next-stage callback and the onboarding info state; invoking it inside
 * composition shows GreetingStage with the name from that info.
 */
package com.garnorex.roads.start.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.garnorex.roads.start.onboarding.stage.GreetingStage

internal class OnboardingViewGreetingContent(
    val padding: PaddingValues,
    val onNextStageRequest: () -> Unit,
    val infoState: State<OnboardingInfo?>,
) {
    @Composable
    operator fun invoke() {
        val info = infoState.value
        GreetingStage(
            name = info?.name ?: "",
            paddingValues = padding,
            onNextStageRequest = onNextStageRequest,
        )
    }
}
