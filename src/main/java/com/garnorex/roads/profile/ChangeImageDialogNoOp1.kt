/*
 * Singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package com.garnorex.roads.profile

object ChangeImageDialogNoOp1: () -> Unit {
    override fun invoke() {
        // left blank
    }
}
