/*
 * Immutable login screen state; by default it shows the logo-only scene, with the button enabled,
 * nothing loading, no error and not logged in.
 */
package com.garnorex.roads.start.login

import com.garnorex.roads.start.onboarding.stage.OnboardingStage

data class LoginViewUiState(
    val currentScene: LoginScene = LoginScene.LOGO_ONLY,
    val buttonEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val error: ErrorMessage? = null,
    val loggedIn: Boolean = false,
    val onboardingStages: List<OnboardingStage> = emptyList()
)
