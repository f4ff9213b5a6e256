/*
 * Zero-argument callback singleton that does nothing, kept as one instance.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

internal object ProfileImageNoOp : () -> Unit {
    override fun invoke() {}
}
