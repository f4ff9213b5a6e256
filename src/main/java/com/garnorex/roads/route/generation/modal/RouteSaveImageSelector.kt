/*
 * Puts ImageSelector in the save form, showing the shared selectedImages state and disabling it
 * during loading; edits go only to onSelectedImagesChange, so the caller must update that state
 * itself.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.garnorex.roads.common.image.selection.ImageSelector
import com.garnorex.roads.common.image.selection.SelectedImageData

class RouteSaveImageSelector(
    private val isLoading: Boolean,
    private val onSelectedImagesChange: (List<SelectedImageData>) -> Unit,
    private val selectedImages: MutableState<List<SelectedImageData>>,
) {
    @Composable
    operator fun invoke() {
        ImageSelector(
            enabled = !isLoading,
            selectedImages = selectedImages.value,
            onSelectedImagesChange = onSelectedImagesChange,
        )
    }
}
