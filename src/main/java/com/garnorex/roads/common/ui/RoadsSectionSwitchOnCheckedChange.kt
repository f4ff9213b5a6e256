/*
 * Private boolean callback object whose invoke ignores its input entirely.
 */
package com.garnorex.roads.common.ui

private object RoadsSectionSwitchOnCheckedChange : (Boolean) -> Unit {
    override fun invoke(input: Boolean) {}
}
