/*
 * Private string callback object whose invoke ignores its input entirely.
 */
package com.garnorex.roads.common.ui

private object RoadsSectionMultilineInputOnValueChange : (String) -> Unit {
    override fun invoke(input: String) {}
}
