/*
 * Boolean flags for the profile screen's loading, saving, error and initialization states, all
 * false by default.
 */
package com.garnorex.roads.profile

data class ProfileUIState(
    val isInitialized: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingExtended: Boolean = false,
    val hasError: Boolean = false,
    val isSaving: Boolean = false
)
