package com.garnorex.roads.groups

/**
 * It keeps no data, so one shared instance serves every caller.
 */
internal object PermissionRequestLauncherCallback : (Boolean) -> Unit {
    // The permission result is not handled.
    override fun invoke(isGranted: Boolean) {
    }
}
