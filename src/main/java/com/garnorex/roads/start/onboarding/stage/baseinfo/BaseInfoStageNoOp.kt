/*
 * Zero-argument callback singleton whose invocation does nothing at all.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

internal object BaseInfoStageNoOp : () -> Unit {
    override fun invoke() {}
}
