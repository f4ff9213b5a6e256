/*
 * Singleton no-argument callback; invoking it changes nothing and returns Unit.
 */
package com.garnorex.roads.profile

object ProfileEditHeaderNoOp: () -> Unit {
    override fun invoke() {
        // left blank
    }
}
