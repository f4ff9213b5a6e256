package com.garnorex.roads.common.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.overscroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garnorex.roads.common.layout.scroll.GrowthOffsetOverscrollEffect
import com.garnorex.roads.common.layout.scroll.OffsetOverscrollEffect
import com.garnorex.roads.common.layout.scroll.ScaleOffsetOverscrollEffect

// A Column layout where the header is stretchy and takes in any composable content.
@Composable
fun StretchyHeaderLayout(
    headerHeight: Float,
    header: @Composable StretchyHeaderLayoutScope.() -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    bodyModifier: Modifier = Modifier,
    applyEffect: Boolean = true,
    body: @Composable () -> Unit,
) {
    // Create a coroutine scope for managing overscroll effects.
    val scope = rememberCoroutineScope()
    // Remember an instance of OffsetOverscrollEffect for handling overscroll.
    val offsetOverscrollEffect = remember(scope) {
        OffsetOverscrollEffect(scope)
    }
    
    // Create a ScaleOffsetOverscrollEffect that uses the offsetOverscrollEffect to scale the header.
    val scaleOverscroll = remember(offsetOverscrollEffect, headerHeight) {
        // Scaling is capped at headerHeight, and a new effect is built whenever headerHeight
        // changes.
        ScaleOffsetOverscrollEffect(
            initialSize = headerHeight,
            offsetOverscrollEffect = offsetOverscrollEffect
        )
    }
    
    // Create a GrowthOffsetOverscrollEffect that wraps the scaleOverscroll effect for the body.
    val growthOverscrollEffect = remember(offsetOverscrollEffect, scaleOverscroll) {
        // This wraps scaleOverscroll, so the body growth builds on the header scale, with growth
        // capped at headerHeight.
        GrowthOffsetOverscrollEffect(
            initialSize = headerHeight,
            scaleOffsetOverscrollEffect = scaleOverscroll
        )
    }

    // Create an instance of StretchyHeaderLayoutScopeImpl to provide the scaleOverscroll effect to the header.
    val implementation = StretchyHeaderLayoutScopeImpl(scaleOverscroll)
    // The state consumes no delta (it returns 0f), so every drag reaches the overscroll effect
    // instead of scrolling the column.
    val scrollableState = rememberScrollableState { 0f }
    Column(
        modifier = Modifier
            .scrollable(
                state = scrollableState,
                orientation = Orientation.Vertical,
                overscrollEffect = offsetOverscrollEffect
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With applyEffect false the header is not scaled here, but it still gets the scope and
        // can apply overscrollEffect itself; the body keeps its growth effect.
        if (applyEffect) {
            Box(
                modifier = Modifier.overscroll(scaleOverscroll),
                contentAlignment = Alignment.TopStart,
            ) {
                header.invoke(implementation)
            }
        } else {
            header.invoke(implementation)
        }
        // The overscroll modifier is chained after the caller's bodyModifier.
        Column(
            modifier = bodyModifier.overscroll(growthOverscrollEffect),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start,
        ) {
            body.invoke()
        }
    }
}
