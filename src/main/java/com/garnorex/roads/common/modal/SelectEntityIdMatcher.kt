package com.garnorex.roads.common.modal

/** Matches entries that have the same id as the given entity. */
internal class SelectEntityIdMatcher(
    private val entityData: SelectEntityData,
) : Function1<SelectEntityData, Boolean> {
    /**
     * Only ids are compared, so entries of different types with equal ids match.
     */
    override fun invoke(item: SelectEntityData) = item.id == entityData.id
}
