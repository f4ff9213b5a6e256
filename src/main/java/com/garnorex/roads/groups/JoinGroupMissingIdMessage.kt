/*
 * Supplies, as a lambda, the message for joining without a group ID.
 */
package com.garnorex.roads.groups

internal val JoinGroupMissingIdMessage = { "No group ID when trying to join group" }
