/*
 * Holds padding, a finish callback and the onboarding UI state; invoking it inside composition
 * shows FinishedStage.
 */
package com.garnorex.roads.start.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.garnorex.roads.start.onboarding.stage.FinishedStage

internal class OnboardingViewFinishedContent(
    val padding: PaddingValues,
    val onFinishSubmit: () -> Unit,
    val uiState: State<OnboardingUIState>,
) {
    @Composable
    operator fun invoke() {
        FinishedStage(
            paddingValues = padding,
            isLoading = uiState.value.isLoading,
            onFinishClick = onFinishSubmit,
        )
    }
}
