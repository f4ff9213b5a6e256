/*
 * Shows a bottom sheet where the user writes a new comment or edits an existing one, with optional
 * text and at most one image, for the entity given by entityId. The text and images live in local
 * Compose state seeded from the caller's arguments. Tapping the right action checks the text first
 * and only then asks the view model to create or edit. While the view model reports loading, the
 * form is dimmed and disabled and a spinner is shown over it. Results come back as view-model
 * events and are passed to onComplete; the sheet does not close itself, so dismissal is left to
 * the caller.
 */
package com.garnorex.roads.common.comment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garnorex.roads.R
import com.garnorex.roads.common.image.selection.ImageSelector
import com.garnorex.roads.common.image.selection.SelectedImageData
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.modal.RoadsModalSection
import com.garnorex.roads.common.ui.FormInput
import com.garnorex.roads.common.ui.text.RoadsInputField

@Composable
fun WriteCommentModal(
    entityId: String,
    text: String? = null,
    selectedImageData: List<SelectedImageData>? = null,
    editMode: Boolean = false,
    onComplete: (success: Boolean) -> Unit = {},
    onDismissRequest: () -> Unit,
    sheetState: SheetState
) {
    val context = LocalContext.current

    val viewModel = hiltViewModel<WriteCommentModalViewModel>()

    // Keyed on editMode so the right-hand label switches between Edit and Create if the mode
    // changes.
    val titleRes = remember(editMode) {
        if (editMode) {
            R.string.General_Edit
        } else {
            R.string.General_Create
        }
    }

    // Keyed on text, so if the caller passes a different text the draft is reset to it; a null
    // text starts an empty draft.
    var title by remember(text) {
        mutableStateOf(text ?: "")
    }

    // Keyed on selectedImageData in the same way; null becomes an empty list.
    var selectedImages by remember(selectedImageData) {
        mutableStateOf(selectedImageData ?: emptyList())
    }

    // Reads false until the LiveData emits, so the form starts enabled and undimmed.
    val isLoading by viewModel.isLoading.observeAsState(initial = false)

    // Maps each form field to its error message, and an empty map means no errors. It is kept with
    // rememberSaveable, so shown errors persist across recreation.
    var errors by rememberSaveable {
        mutableStateOf(emptyMap<FormInput, String>())
    }

    // Builds a fresh map on every call, so errors fixed since the last tap disappear. It returns
    // true only when no rule failed. For example, an empty title has length 0, which is below 1,
    // so it sets a TITLE error with minimum 1 and returns false, and no view model call is made.
    val checkInput = {
        val _errors = mutableMapOf<FormInput, String>()

        if (title.length < 1) {
            _errors[FormInput.TITLE] =
                context.getString(R.string.General_Error_Characters_Minimum, 1)
        }

        errors = _errors

        _errors.isEmpty()
    }

    // The Unit key starts this collector once when the sheet enters composition and keeps it
    // through recompositions. It is cancelled when the sheet leaves composition.
    LaunchedEffect(key1 = Unit) {
        viewModel.writeCommentEvents.collect { event ->
            when (event) {
                WriteCommentEvent.SUCCESS -> {
                    onComplete(true)
                }

                WriteCommentEvent.FAILED -> {
                    onComplete(false)
                }
            }
        }
    }

    // The right action is disabled while loading, so a second tap cannot submit the comment again
    // before the first request finishes.
    RoadsModalBottomSheet(
        leftLabel = stringResource(id = R.string.Comment_Action_Reply),
        rightEnabled = !isLoading,
        rightLabel = stringResource(id = titleRes),
        onRightLabelClick = {
            if (checkInput()) {
                // Both branches send the same entityId, current text and images; only the view
                // model operation differs.
                if (editMode) {
                    viewModel.editComment(
                        context = context,
                        entityId = entityId,
                        text = title,
                        images = selectedImages
                    )
                } else {
                    viewModel.createComment(
                        context = context,
                        entityId = entityId,
                        text = title,
                        images = selectedImages
                    )
                }
            }
        },
        onDismissRequest = onDismissRequest,
        sheetState = sheetState
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Fades the form to 30% opacity while loading and back to full opacity afterwards.
            val alpha by animateFloatAsState(
                targetValue = if (isLoading) 0.3f else 1f,
                label = "WriteCommentModalUi.alpha"
            )

            Column(
                modifier = Modifier.alpha(alpha),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                RoadsInputField(
                    value = title,
                    modifier = Modifier.fillMaxWidth(1f),
                    hintText = stringResource(id = R.string.Comment_Input_Placeholder),
                    enabled = !isLoading,
                    onValueChange = { title = it },
                    errorText = errors[FormInput.TITLE]
                )

                Spacer(modifier = Modifier.height(20.dp))

                RoadsModalSection(
                    title = stringResource(id = R.string.Group_Reply_Create_Picture_Title),
                    description = stringResource(id = R.string.Group_Reply_Create_Picture_Text)
                ) {
                    // Allows only a single image, which matches the one-image limit of the
                    // comment.
                    ImageSelector(
                        enabled = !isLoading,
                        maxImages = 1,
                        selectedImages = selectedImages,
                        onSelectedImagesChange = { selectedImages = it }
                    )
                }

                Spacer(modifier = Modifier.height(140.dp))
            }

            // Appears centred in the Box over the dimmed form only while loading.
            AnimatedVisibility(
                visible = isLoading,
                modifier = Modifier.align(Alignment.Center)
            ) {
                LargeLoadingIndicator(modifier = Modifier.size(96.dp))
            }
        }
    }
}
