/*
 * Marks whether a selectable entry stands for a user or a group.
 */
package com.garnorex.roads.common.modal

enum class SelectEntityDataType {
    USER,
    GROUP,
}
