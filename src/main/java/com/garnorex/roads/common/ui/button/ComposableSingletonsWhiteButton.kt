/*
 * Keeps one composable lambda, created once and reused, that draws a WhiteButton titled "Button".
 */
package com.garnorex.roads.common.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsWhiteButton {
    /**
     * Cached composable lambda that renders a WhiteButton.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1776581651, false, @Composable {
        // The empty onClick means tapping this button has no effect.
        WhiteButton(onClick = {}, title = "Button")
    }) as Function2<Composer, Int, Unit>
}
