/*
 * Holds the three flags a group create or edit request reports to its screen.
 */
package com.garnorex.roads.groups.viewmodel

data class GroupCreationUiState(
    val isUploading: Boolean = false,
    val isFinished: Boolean = false,
    val errorEncountered: Boolean = false,
)
