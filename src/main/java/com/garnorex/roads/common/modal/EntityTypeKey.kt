package com.garnorex.roads.common.modal

/** Entity item lambdas choose SelectEntityData.type as the lazy-list content type. */
internal object EntityTypeKey : Function1<SelectEntityData, Any?> {
    override fun invoke(item: SelectEntityData): Any? {
        // Rows with the same type can reuse each other's compositions when scrolling.
        return item.type
    }
}
