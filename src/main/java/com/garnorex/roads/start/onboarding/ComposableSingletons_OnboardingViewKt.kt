package com.garnorex.roads.start.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable singletons for [com.garnorex.roads.start.onboarding.OnboardingView].
 */
object ComposableSingletons_OnboardingViewKt {

    // Half-filled progress bar spanning the full width
    internal val lambda1: @Composable () -> Unit = {
        ProgressBar(0.5f, Modifier.fillMaxWidth())
    }
}
