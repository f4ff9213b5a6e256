/*
 * Second string handler with the same empty body, which discards its argument.
 */
package com.garnorex.roads.groups

internal object NoOpStringHandler2 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
