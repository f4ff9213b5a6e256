package com.garnorex.roads.common.image

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator

// Shared composable content for the image slider: a progress indicator shown while an image loads
internal object ComposableSingletonsImageSliderKt {
    /**
     * The receiver makes this AnimatedVisibility content, so the spinner follows its enter and
     * exit transitions.
     */
    val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
        RoadsCircularProgressIndicator()
    }
}
