/*
 * Boolean-taking callback singleton that ignores its value and does nothing.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

internal object OnboardingCheckBoxLabelNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
