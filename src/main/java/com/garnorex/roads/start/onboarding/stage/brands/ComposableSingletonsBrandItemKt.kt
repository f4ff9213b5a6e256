/*
 * Provides a shared composable, run inside an AnimatedVisibility scope, that fills its parent with
 * a white circle. The background modifier comes before fillMaxSize yet still paints the whole
 * area, because it draws within the size that fillMaxSize sets.
 */
package com.garnorex.roads.start.onboarding.stage.brands

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsBrandItemKt {
    // White circle filling the item while it is visible
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .background(Color.White, CircleShape)
                .fillMaxSize(),
        )
    }
}
