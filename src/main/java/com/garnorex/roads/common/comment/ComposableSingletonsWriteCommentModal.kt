/*
 * Keeps one shared composable lambda that shows the app's circular progress indicator inside an
 * AnimatedVisibility content scope.
 */
package com.garnorex.roads.common.comment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator

internal object ComposableSingletonsWriteCommentModal {
    @JvmField
    internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        RoadsCircularProgressIndicator()
    }
}
