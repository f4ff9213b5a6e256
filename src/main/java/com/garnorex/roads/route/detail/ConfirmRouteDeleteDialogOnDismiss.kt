/*
 * Private function object whose invocation does nothing, ignoring the dismiss action.
 */
package com.garnorex.roads.route.detail

private object ConfirmRouteDeleteDialogOnDismiss : () -> Unit {
	override fun invoke() {
		// NO OP
	}
}
