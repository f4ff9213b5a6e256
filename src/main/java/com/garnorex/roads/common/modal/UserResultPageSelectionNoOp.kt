/*
 * Selection callback that ignores both the entity and the selected flag.
 */
package com.garnorex.roads.common.modal

internal object UserResultPageSelectionNoOp : (SelectEntityData, Boolean) -> Unit {
    override fun invoke(data: SelectEntityData, isSelected: Boolean) {}
}
