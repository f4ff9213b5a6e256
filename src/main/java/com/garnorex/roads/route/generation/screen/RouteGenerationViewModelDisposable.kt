/*
 * Returned from a DisposableEffect, so the view model's clear() runs when the effect leaves
 * composition or restarts.
 */
package com.garnorex.roads.route.generation.screen

import androidx.compose.runtime.DisposableEffectResult

class RouteGenerationViewModelDisposable(
    private val routeGenerationViewModel: RouteGenerationViewModel
) : DisposableEffectResult {
    override fun dispose() {
        routeGenerationViewModel.clear()
    }
}
