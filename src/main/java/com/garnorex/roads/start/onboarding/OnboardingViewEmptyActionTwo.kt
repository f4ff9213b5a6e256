/*
 * Another singleton no-op action, with the same empty body.
 */
package com.garnorex.roads.start.onboarding

private object OnboardingViewEmptyActionTwo : () -> Unit {
    override fun invoke() {}
}
