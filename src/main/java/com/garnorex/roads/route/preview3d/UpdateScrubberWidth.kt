package com.garnorex.roads.route.preview3d

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * Sets the scrubber width to the max width of the enclosing BoxWithConstraintsScope.
 */
fun updateScrubberWidth(scope: BoxWithConstraintsScope, scrubberWidth: MutableState<Dp>) {
    // Takes the maximum constraint width, not the measured width.
    scrubberWidth.value = scope.maxWidth
}
