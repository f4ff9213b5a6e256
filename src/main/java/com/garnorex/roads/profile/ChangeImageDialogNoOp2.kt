/*
 * Singleton () -> Unit callback; invoking it has no effect on any state.
 */
package com.garnorex.roads.profile

object ChangeImageDialogNoOp2: () -> Unit {
    override fun invoke() {
        // left blank
    }
}
