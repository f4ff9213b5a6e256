/*
 * Singleton no-argument callback; each invoke returns immediately without doing anything.
 */
package com.garnorex.roads.profile

object ChangeImageDialogNoOp3: () -> Unit {
    override fun invoke() {
        // left blank
    }
}
