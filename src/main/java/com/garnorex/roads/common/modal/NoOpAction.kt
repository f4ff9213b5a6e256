/*
 * A no-argument callback whose invocation does nothing and returns Unit.
 */
package com.garnorex.roads.common.modal

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
