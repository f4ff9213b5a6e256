/*
 * Another Int-taking callback that discards its argument and does nothing.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

internal object OnboardingCheckBoxLabelIndexNoOp : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
