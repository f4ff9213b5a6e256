/*
 * Overscroll effect that also exposes its current amount as a number.
 */
package com.garnorex.roads.common.layout.scroll

import androidx.compose.foundation.OverscrollEffect

interface BaseOverscrollEffect : OverscrollEffect {
    val effect: Float
}
