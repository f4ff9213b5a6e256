/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.garnorex.roads.route.generation.modal

object EmptyRouteSaveAction : () -> Unit {
    override fun invoke() {
    }
}
