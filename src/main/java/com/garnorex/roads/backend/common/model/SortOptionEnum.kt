/*
 * Common contract letting withDirection accept a sort key from any group.
 */
package com.garnorex.roads.backend.common.model

interface SortOptionEnum {
    val option: String
}
