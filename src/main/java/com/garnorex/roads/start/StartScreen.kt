/*
 * Switches the start flow between a login view and an onboarding view with a crossfade. A saved
 * flag picks the view, and a saved list holds the stages that login hands to onboarding. Login's
 * onShowOnboarding stores the stages and clears the flag; onboarding's onLogout empties them and
 * sets it back. Both views send their success callback straight to onShowDashboard.
 */
package com.garnorex.roads.start

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.start.login.LoginView
import com.garnorex.roads.start.onboarding.OnboardingView
import com.garnorex.roads.start.onboarding.stage.OnboardingStage

@Composable
fun StartScreen(
    modifier: Modifier = Modifier,
    onShowDashboard: () -> Unit = {}
) {
    /** True if showing the _Login_ form. False if the _On Boarding_ form is shown */
    val showLogin = rememberSaveable { mutableStateOf(true) }
    /** The onboarding stages shown while the _On Boarding_ form is visible. */
    val onboardingStages = rememberSaveable { mutableStateOf(emptyList<OnboardingStage>()) }
    // Keyed on the two state holders, which rememberSaveable keeps the same across recompositions,
    // so the child views keep getting one lambda instance.
    val onLogout = remember(onboardingStages, showLogin) {
        {
            onboardingStages.value = emptyList()
            showLogin.value = true
        }
    }
    val onShowOnboarding = remember(onboardingStages, showLogin) {
        { stages: List<OnboardingStage> ->
            onboardingStages.value = stages
            showLogin.value = false
        }
    }

    Box( // start screen
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The Crossfade content takes isLogin instead of reading showLogin, so each view that is
        // fading renders its own branch.
        Crossfade(
            targetState = showLogin.value,
            label = "StartScreen.viewCrossfade"
        ) { isLogin ->
            if (isLogin) {
                LoginView(
                    onShowOnboarding = onShowOnboarding,
                    onLoggedIn = onShowDashboard,
                )
            } else {
                OnboardingView(
                    stages = onboardingStages.value,
                    onLogout = onLogout,
                    onOnboardingSuccessful = onShowDashboard
                )
            }
        }
    }
}

/**
 * Preview at a fixed 340 by 720 dp, with the default no-op dashboard callback.
 */
@Preview(showBackground = true, widthDp = 340, heightDp = 720)
@Composable
fun StartScreenPreview() {
    RoadsByPorscheTheme {
        StartScreen()
    }
}
