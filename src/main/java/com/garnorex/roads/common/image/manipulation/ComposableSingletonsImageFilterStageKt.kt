/*
 * Keeps two composable lambdas as fields of one object: a slider thumb that EffectSliderThumb
 * draws without reading its SliderState, and a check icon shown inside an animated-visibility
 * scope.
 */
package com.garnorex.roads.common.image.manipulation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R

object ComposableSingletonsImageFilterStageKt {
    /**
     * Stored once in this object so every recomposition reuses the same lambda instance.
     */
    internal val lambda_1: @Composable (SliderState) -> Unit = {
        EffectSliderThumb()
    }

    /**
     * The icon has an empty content description and takes the theme's onBackground color as its
     * tint.
     */
    internal val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(painterResource(R.drawable.ic_check_narrow_30), "", Modifier, MaterialTheme.colorScheme.onBackground)
    }
}
