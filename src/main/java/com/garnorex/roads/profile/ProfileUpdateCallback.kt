/*
 * Ignores the update result flag and just runs the completion callback.
 */
package com.garnorex.roads.profile

internal class ProfileUpdateCallback(
    private val onUpdateComplete: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(updated: Boolean) = onUpdateComplete()
}
