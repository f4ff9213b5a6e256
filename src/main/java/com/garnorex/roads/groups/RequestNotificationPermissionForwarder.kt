/*
 * Forwards a no-argument call unchanged to the wrapped notification permission request function.
 */
package com.garnorex.roads.groups

internal class RequestNotificationPermissionForwarder(
    private val requestNotificationPermission: () -> Unit
) : () -> Unit {
    override fun invoke() {
        requestNotificationPermission.invoke()
    }
}
