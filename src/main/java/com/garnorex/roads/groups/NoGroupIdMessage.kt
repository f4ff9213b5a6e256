/*
 * Produces, on demand, the fixed message for a missing group id.
 */
package com.garnorex.roads.groups

internal object NoGroupIdMessage : () -> String {
    override fun invoke(): String {
        return "no groupId in GroupDetailScreen"
    }
}
