/*
 * Holds padding plus the submit and logout callbacks for the base info step; invoking it inside
 * composition passes all three unchanged to BaseInfoStage.
 */
package com.garnorex.roads.start.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.garnorex.roads.start.onboarding.stage.baseinfo.BaseInfoStage

internal class OnboardingViewBaseInfoContent(
    val padding: PaddingValues,
    val onBaseInfoSubmit: (name: String) -> Unit,
    val onLogout: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        BaseInfoStage(
            padding = padding,
            onBaseInfoSubmit = onBaseInfoSubmit,
            onLogout = onLogout,
        )
    }
}
