package com.garnorex.roads.common.modal

/** SelectedEntityList row lambdas bind one entity to its remove callback. */
internal class RemoveEntityAction(
    private val onRemoveClick: Function1<SelectEntityData, Unit>,
    private val entity: SelectEntityData,
) : Function0<Unit> {
    /**
     * The entity is fixed at construction, so later list changes never retarget it.
     */
    override fun invoke() = onRemoveClick(entity)
}
