/*
 * Provides a parameterless callback whose invocation performs no action.
 */
package com.garnorex.roads.route.preview3d

object PreviewCloseButtonCallback : () -> Unit {
    override fun invoke() {
    }
}
