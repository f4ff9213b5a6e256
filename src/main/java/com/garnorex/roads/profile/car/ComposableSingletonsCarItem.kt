/*
 * Keeps one composable lambda that calls CarProperty with the stopwatch drawable and the fixed
 * text "399 PS".
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.Composable
import com.garnorex.roads.R

internal object ComposableSingletonsCarItemKt {
    internal val `lambda-1`: @Composable () -> Unit =
        {
            CarProperty(
                R.drawable.ic_stoppwatch,
                "399 PS"
            )
        }
}
