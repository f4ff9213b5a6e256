/*
 * Handles a save press. It runs the injected validation, and on success copies the current title,
 * description, images, seasons and public flag into a RouteMetaData passed to onSaveClick. On
 * failure it scrolls the form back to the top in the given coroutine scope and does not call
 * onSaveClick.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.garnorex.roads.backend.route.model.RouteSeason
import com.garnorex.roads.common.image.selection.SelectedImageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Handles the save button click and triggers metadata callback. */
internal class SaveButtonClickHandler(
    private val checkInput: () -> Boolean,
    private val onSaveClick: (RouteMetaData) -> Unit,
    private val scope: CoroutineScope,
    private val selectedTitle: MutableState<String>,
    private val selectedDescription: MutableState<String>,
    private val selectedImages: MutableState<List<SelectedImageData>>,
    private val selectedSeasons: MutableState<List<RouteSeason>>,
    private val isMadePublic: MutableState<Boolean>,
    private val scrollState: ScrollState,
) : () -> Unit {
    /** Validates input and saves or scrolls to top on error. */
    override fun invoke() {
        // Whether to save rests only on checkInput; this class does not inspect the values itself.
        if (checkInput()) {
            // The values are read at click time, so the metadata holds the latest edits rather
            // than the values present when the handler was built.
            val content = RouteMetaData(
                title = selectedTitle.value,
                description = selectedDescription.value,
                selectedImages = selectedImages.value,
                selectedSeasons = selectedSeasons.value,
                isPublic = isMadePublic.value,
            )
            onSaveClick(content)
        } else {
            // animateScrollTo suspends, so it must run in a coroutine. Target 0 is the start of
            // the scrollable content.
            scope.launch {
                scrollState.animateScrollTo(0)
            }
        }
    }
}
