/*
 * Routes a selected menu label to the edit, delete or report callback; the delete and report
 * callbacks receive the stored entity id.
 */
package com.garnorex.roads.common.comment

internal class ActionSelectionHandler(
    private val editLabel: String,
    private val editAction: () -> Unit,
    private val deleteLabel: String,
    private val deleteAction: (String) -> Unit,
    private val entityId: String,
    private val reportLabel: String,
    private val reportAction: (String) -> Unit,
) : (List<String>) -> Unit {
    override fun invoke(selection: List<String>) {
        if (selection.isNotEmpty()) {
            // Only the first selected item is checked; an unmatched label does nothing, and if two
            // labels are equal the earlier branch wins.
            when (selection[0]) {
                editLabel -> editAction()
                deleteLabel -> deleteAction(entityId)
                reportLabel -> reportAction(entityId)
            }
        }
    }
}
