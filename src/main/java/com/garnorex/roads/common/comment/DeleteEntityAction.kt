/*
 * Binds an entity id to a delete callback, giving a no-argument action.
 */
package com.garnorex.roads.common.comment

private class DeleteEntityAction(private val deleteAction: (String) -> Unit, private val entityId: String) : () -> Unit {
    override fun invoke() {
        deleteAction(entityId)
    }
}
