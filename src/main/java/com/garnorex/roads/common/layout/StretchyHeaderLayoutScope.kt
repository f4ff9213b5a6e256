/*
 * Receiver scope for header content, exposing the layout's header scaling overscroll effect.
 */
package com.garnorex.roads.common.layout

import androidx.compose.foundation.OverscrollEffect

interface StretchyHeaderLayoutScope {
    val overscrollEffect: OverscrollEffect
}
