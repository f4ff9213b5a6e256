/*
 * Copies the layout's maximum width into stageWidth, so code outside the BoxWithConstraints scope
 * can read the stage width as Compose state.
 */
package com.garnorex.roads.common.image.manipulation

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

private class ImageFilterStageWidthUpdate(
    private val boxWithConstraints: BoxWithConstraintsScope,
    private val stageWidth: MutableState<Dp>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        stageWidth.value = boxWithConstraints.maxWidth
    }
}
