/*
 * A singleton no-op action; calling it does nothing at all.
 */
package com.garnorex.roads.start.onboarding

private object OnboardingViewEmptyActionOne : () -> Unit {
    override fun invoke() {}
}
