/*
 * Private function object whose invocation does nothing, ignoring the confirm action.
 */
package com.garnorex.roads.route.detail

private object ConfirmRouteDeleteDialogOnConfirm : () -> Unit {
	override fun invoke() {
		// NO OP
	}
}
