/*
 * Returns a fixed error message text each time it is invoked.
 */
package com.garnorex.roads.profile.follower

internal object ProfileIdMissingMessage : () -> String {
    override fun invoke(): String = "Can't show follower screen without profileId."
}
