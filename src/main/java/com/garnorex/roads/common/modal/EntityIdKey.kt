package com.garnorex.roads.common.modal

/** Entity item lambdas choose SelectEntityData.id as the lazy-list key. */
internal object EntityIdKey : Function1<SelectEntityData, Any?> {
    override fun invoke(item: SelectEntityData): Any? {
        // Lazy lists reject duplicate keys, so ids must be unique within a list.
        return item.id
    }
}
