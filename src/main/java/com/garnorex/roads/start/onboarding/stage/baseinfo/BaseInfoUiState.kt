/*
 * Immutable UI flags, all false by default except handleTaken, which starts null.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

data class BaseInfoUiState(
    val isCheckingHandle: Boolean = false,
    val handleTaken: Boolean? = null,
    val isSubmitting: Boolean = false,
    val isLoggingOut: Boolean = false
)
