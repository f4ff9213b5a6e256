/*
 * A selection callback that receives an entity and ignores it.
 */
package com.garnorex.roads.common.modal

internal object SelectedEntityListIgnore : Function1<SelectEntityData, Unit> {
    override fun invoke(data: SelectEntityData) {}
}
