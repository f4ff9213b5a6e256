package com.garnorex.roads.common.layout

import androidx.compose.foundation.OverscrollEffect

// Implementation class for the StretchyHeaderLayoutScope interface.
// This data class holds a reference to the scaleOverscroll effect.
internal data class StretchyHeaderLayoutScopeImpl(
    override val overscrollEffect: OverscrollEffect,
) : StretchyHeaderLayoutScope
