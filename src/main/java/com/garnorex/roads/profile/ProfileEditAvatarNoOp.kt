/*
 * Singleton () -> Unit callback whose invoke performs no action at all.
 */
package com.garnorex.roads.profile

object ProfileEditAvatarNoOp: () -> Unit {
    override fun invoke() {
       // left blank
    }
}
