/*
 * Updates shared Compose state when a camera animation finishes. It may reveal the directions UI,
 * records the centered target, and clears the request to center.
 */
package com.garnorex.roads.common.map

import android.animation.Animator
import androidx.compose.runtime.MutableState

class MapBoxMapCenterForCamListener(
    val options: MapBoxMapOptions,
    val centerTarget: CenterTarget,
    val showDirectionsUIState: MutableState<Boolean>,
    val isDirectionsUIVisibleState: MutableState<Boolean>,
    val centeredGeometryState: MutableState<CenterTarget>,
    val shouldCenterState: MutableState<Boolean>,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    /**
     * Only normal completion changes state. A cancelled animation leaves shouldCenterState as it
     * was.
     */
    override fun onAnimationEnd(animation: Animator) {
        // This line can only show the directions UI, never hide it. Both flags must be true.
        if (options.showDirectionsButton && showDirectionsUIState.value) {
            isDirectionsUIVisibleState.value = true
        }
        centeredGeometryState.value = centerTarget
        shouldCenterState.value = false
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
