/*
 * UI flags for route generation: upload in progress, finished, and text generation running.
 */
package com.garnorex.roads.route.generation.modal

data class RouteGenerationModalState(
    val isUploading: Boolean = false,
    val isFinished: Boolean = false,
    val isGeneratingTexts: Boolean = false,
)
