/*
 * Picks the AnimatedContent transition for an Int state by comparing its target and initial
 * values. Each branch pairs a vertical slide with a fade, taking slide distances from the Duration
 * offset objects. Any size change is clipped to the animating bounds.
 */
package com.garnorex.roads.route.editor

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

internal object DurationTransition : (AnimatedContentTransitionScope<Int>) -> ContentTransform {

    @Suppress("MaxLineLength")
    override fun invoke(scope: AnimatedContentTransitionScope<Int>) = with(scope) { (
        if (scope.targetState > scope.initialState) {
            // A larger target takes this branch. From 7 to 8 with height 40, new content enters
            // from offset 40 below while old content leaves to offset -40 above.
            slideInVertically(initialOffsetY = DurationForwardEnterOffset) + fadeIn() togetherWith
                    slideOutVertically(targetOffsetY = DurationForwardExitOffset) + fadeOut()
        } else {
            // An equal or smaller target lands here, so both contents move downward instead.
            slideInVertically(initialOffsetY = DurationBackwardEnterOffset) + fadeIn() togetherWith
                    slideOutVertically(targetOffsetY = DurationBackwardExitOffset) + fadeOut()
        }
    ) using SizeTransform(clip = true) }
}
