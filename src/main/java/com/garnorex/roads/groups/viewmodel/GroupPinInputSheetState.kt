/*
 * Holds upload, finished and denied flags for a group pin input sheet.
 */
package com.garnorex.roads.groups.viewmodel

data class GroupPinInputSheetState(
    val isUploading: Boolean = false,
    val isFinished: Boolean = false,
    val denied: Boolean = false,
)
