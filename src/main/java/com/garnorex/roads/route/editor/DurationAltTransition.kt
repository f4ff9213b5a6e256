/*
 * Picks the AnimatedContent transition for an Int state by comparing its target and initial
 * values. Each branch pairs a vertical slide with a fade, taking slide distances from the Alt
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

internal object DurationAltTransition : (AnimatedContentTransitionScope<Int>) -> ContentTransform {

    @Suppress("MaxLineLength")
    override fun invoke(scope: AnimatedContentTransitionScope<Int>) = with(scope) { (
        if (scope.targetState > scope.initialState) {
            // A larger target takes this branch. From 3 to 4 with height 40, new content enters
            // from offset 40 below while old content leaves to offset -40 above.
            slideInVertically(initialOffsetY = DurationAltForwardEnterOffset) + fadeIn() togetherWith
                    slideOutVertically(targetOffsetY = DurationAltForwardExitOffset) + fadeOut()
        } else {
            // An equal or smaller target lands here, so both contents move downward instead.
            slideInVertically(initialOffsetY = DurationAltBackwardEnterOffset) + fadeIn() togetherWith
                    slideOutVertically(targetOffsetY = DurationAltBackwardExitOffset) + fadeOut()
        }
    ) using SizeTransform(clip = true) }
}
