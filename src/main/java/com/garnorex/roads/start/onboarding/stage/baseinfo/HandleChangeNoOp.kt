/*
 * String-taking callback singleton that ignores its input and does nothing.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

internal object HandleChangeNoOp : (String) -> Unit {
    override fun invoke(p1: String) {}
}
