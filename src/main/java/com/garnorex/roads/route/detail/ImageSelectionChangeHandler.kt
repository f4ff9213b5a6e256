/*
 * Writes each new image selection into a Compose MutableState, replacing the whole list, so
 * composables reading that state recompose.
 */
package com.garnorex.roads.route.detail

import androidx.compose.runtime.MutableState
import com.garnorex.roads.common.image.selection.SelectedImageData

internal class ImageSelectionChangeHandler(
    private val imageSelection: MutableState<List<SelectedImageData>>
) : Function1<List<SelectedImageData>, Unit> {
    override fun invoke(selection: List<SelectedImageData>) {
        imageSelection.value = selection
    }
}
