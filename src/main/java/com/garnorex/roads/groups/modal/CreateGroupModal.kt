/*
 * Runs group creation inside a bottom sheet, crossfading between visibility, location and details
 * stages that one CreateGroupViewModel drives through LiveData. A default location loads once on
 * entry, creation results surface as toasts, and the model is reset when the sheet leaves
 * composition.
 */
package com.garnorex.roads.groups.modal

import android.widget.Toast

import androidx.compose.animation.Crossfade
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.garnorex.roads.R
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.groups.viewmodel.CreateGroupViewModel
import com.garnorex.roads.groups.viewmodel.GroupCreationUiState
import com.garnorex.roads.groups.viewmodel.GroupModalStage

@Composable
fun CreateGroupModal(
    onDismiss: () -> Unit,
    onComplete: () -> Unit,
    sheetState: SheetState,
) {
    val context = LocalContext.current
    // The same instance is handed to the location and details stages, so every stage reads and
    // writes one shared model.
    val model: CreateGroupViewModel = hiltViewModel()
    val groupVisibility by model.groupVisibility.observeAsState()
    // Until the LiveData emits, the stage falls back to VISIBILITY and the UI state to a default
    // GroupCreationUiState, so the sheet opens on the visibility choice.
    val stageState by model.stageState.observeAsState(GroupModalStage.VISIBILITY)
    val uiState by model.groupCreationUiState.observeAsState(GroupCreationUiState())

    // Keyed on Unit, so this runs once when the modal enters composition, not on recompositions.
    LaunchedEffect(Unit) {
        model.loadDefaultLocation()
    }

    // Re-runs on every uiState change; the error branch is checked first, so a state with both
    // flags set shows only the error toast and never calls onComplete.
    LaunchedEffect(uiState) {
        when {
            (uiState.errorEncountered) -> {
                Toast.makeText(context, context.getString(R.string.Group_Edit_Error_Create), Toast.LENGTH_SHORT).show()
            }
            (uiState.isFinished) -> {
                Toast.makeText(context, context.getString(R.string.Group_Create_Success_Title), Toast.LENGTH_SHORT).show()
                onComplete()
            }
        }
    }

    DisposableEffect(Unit) {
        // Runs once, when the modal leaves composition.
        onDispose {
            model.resetState()
        }
    }

    RoadsModalBottomSheet(
        title = stringResource(R.string.Group_Create_Title),
        rightLabel =
            if (groupVisibility != null && stageState == GroupModalStage.DETAILS) {
                stringResource(R.string.General_Create)
            } else {
                // Null on every other combination, for example the LOCATION stage even after a
                // visibility is chosen.
                null
            },
        onLeftLabelClick = {
            // Cancelling the location stage returns to the previous stage instead of closing the sheet
            if (stageState == GroupModalStage.LOCATION) {
                model.cancelLocationStage()
            } else {
                onDismiss()
            }
        },
        onRightLabelClick = {
            if (model.validateInput(context)) {
                // Reached only when validateInput returns true; a failed validation does nothing
                // further here.
                model.createGroup(context)
            }
        },
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        content = {
            Crossfade(
                targetState = stageState,
                label = "CreateGroupModal.stageCrossfade",
            ) { newState ->
                when (newState) {
                    GroupModalStage.VISIBILITY -> {
                        CreateGroupVisibilityStage(
                            onSelection = { visibility -> model.setGroupVisibility(visibility) },
                        )
                    }

                    GroupModalStage.LOCATION -> {
                        CreateGroupLocationStage(viewModel = model)
                    }

                    else -> {
                        CreateGroupDetailsStage(viewModel = model)
                    }
                }
            }
        },
    )
}
