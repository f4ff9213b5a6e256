/*
 * Immutable UI state for the location stage; loading defaults to false.
 */
package com.garnorex.roads.start.onboarding.stage.location

data class LocationStageUIState(
    val isLoading: Boolean = false
)
