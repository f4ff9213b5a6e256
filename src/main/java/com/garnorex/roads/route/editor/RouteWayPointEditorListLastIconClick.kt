/*
 * Wraps a no-argument callback as a Function0 that forwards each invocation to it.
 */
package com.garnorex.roads.route.editor

import kotlin.Unit

internal class RouteWayPointEditorListLastIconClick(
    private val onLastIconClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onLastIconClick()
    }
}
