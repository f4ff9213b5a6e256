/*
 * Stateless singleton callback with an empty body, so calling it has no effect.
 */
package com.garnorex.roads.profile

internal object DiscardChangeDialogDismissNoOp : (() -> Unit) {
    override fun invoke() {}
}
