/*
 * A second do-nothing zero-argument callback, held as one shared object.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

internal object BaseInfoStageSecondNoOp : () -> Unit {
    override fun invoke() {}
}
