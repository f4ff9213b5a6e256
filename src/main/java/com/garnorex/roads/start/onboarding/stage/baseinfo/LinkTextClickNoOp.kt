/*
 * Int-taking callback singleton that discards its argument and has no effect.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

internal object LinkTextClickNoOp : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
