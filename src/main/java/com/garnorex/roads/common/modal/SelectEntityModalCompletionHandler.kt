package com.garnorex.roads.common.modal

// Runs once the sheet-hide job completes, whether it finished normally or not.
private class SelectEntityModalCompletionHandler(
    private val onDismissRequest: () -> Unit,
    private val onEntitiesSelected: (SelectedEntities) -> Unit,
    private val result: SelectedEntities,
) : (Throwable?) -> Unit {

    /**
     * The error is ignored, so both callbacks run even if hiding failed or was cancelled.
     */
    override fun invoke(error: Throwable?) {
        // Dismiss always fires before the result is delivered.
        onDismissRequest()
        onEntitiesSelected(result)
    }
}
