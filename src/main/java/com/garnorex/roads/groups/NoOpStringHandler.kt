/*
 * Handler that accepts a string and ignores it, doing nothing at all.
 */
package com.garnorex.roads.groups

internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
