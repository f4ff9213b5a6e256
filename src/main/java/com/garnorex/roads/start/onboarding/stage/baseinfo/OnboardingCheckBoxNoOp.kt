/*
 * A second Boolean-taking do-nothing callback, shared as one object.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

internal object OnboardingCheckBoxNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
