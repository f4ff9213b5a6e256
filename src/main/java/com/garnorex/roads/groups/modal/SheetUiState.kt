/*
 * Bundles immutable uploading, finished and error flags, each defaulting to false.
 */
package com.garnorex.roads.groups.modal

data class SheetUiState(
    val isUploading: Boolean = false,
    val isFinished: Boolean = false,
    val encounteredError: Boolean = false,
)
