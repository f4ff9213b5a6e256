/*
 * Onboarding screen flags for loading, success and error, all false by default.
 */
package com.garnorex.roads.start.onboarding

data class OnboardingUIState(
    val isLoading: Boolean = false, val isSuccessful: Boolean = false, val hasError:Boolean = false
)
