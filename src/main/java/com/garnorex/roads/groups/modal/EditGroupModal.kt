/*
 * Shows a bottom sheet for editing an existing group, driven by a Hilt-provided EditGroupViewModel
 * whose LiveData streams pick the visible stage, the right-hand action label, and the completion
 * or error toasts. On entry the view model is prefilled from the given group data. When the sheet
 * leaves composition, the view model's state is reset. Submitting is offered only after a
 * visibility is chosen and the details stage is shown.
 */
package com.garnorex.roads.groups.modal

import android.widget.Toast
import androidx.compose.animation.Crossfade
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.livedata.observeAsState
import com.garnorex.roads.R
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.viewmodel.EditGroupViewModel
import com.garnorex.roads.groups.viewmodel.GroupCreationUiState
import com.garnorex.roads.groups.viewmodel.GroupModalStage

@Composable
fun EditGroupModal(
    groupData: GroupData,
    onDismiss: () -> Unit,
    onComplete: () -> Unit,
    sheetState: SheetState
) {
    val context = LocalContext.current
    val editGroupViewModel = hiltViewModel<EditGroupViewModel>()

    val groupVisibility = editGroupViewModel.groupVisibility.observeAsState()
    // Until the view model emits a stage, the sheet starts on the visibility stage. The UI state
    // starts as a default GroupCreationUiState.
    val groupModalStage = editGroupViewModel.stageState.observeAsState(GroupModalStage.VISIBILITY)
    val groupCreationUiState = editGroupViewModel.groupCreationUiState.observeAsState(initial = GroupCreationUiState())

    // Reruns whenever the UI state changes. The error branch is checked first, so if both flags
    // are set only the error toast shows and onComplete is not called.
    LaunchedEffect(groupCreationUiState.value) {
        when {
            groupCreationUiState.value.errorEncountered -> Toast.makeText(
                context,
                context.getString(R.string.Group_Edit_Error_Edit),
                Toast.LENGTH_SHORT,
            ).show()

            groupCreationUiState.value.isFinished -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.Group_Edit_Action_Edited),
                    Toast.LENGTH_SHORT,
                ).show()
                onComplete()
            }
        }
    }

    // Keyed on Unit, so prefill runs once per entry into composition, not again if groupData
    // changes during recomposition.
    LaunchedEffect(Unit) {
        editGroupViewModel.prefillGroupData(groupData)
    }

    // The view model can outlive this sheet, so resetting here keeps a later opening from seeing
    // this session's finished or error flags.
    DisposableEffect(Unit) {
        onDispose {
            editGroupViewModel.resetState()
        }
    }

    RoadsModalBottomSheet(
        title = stringResource(id = R.string.Group_Edit_Title),
        rightLabel = if (groupVisibility.value !== null && groupModalStage.value == GroupModalStage.DETAILS) stringResource(
            id = R.string.General_Edit
        ) else "",
        onLeftLabelClick = {
            // Back from the location stage returns to the previous stage instead of closing the sheet
            if (groupModalStage.value == GroupModalStage.LOCATION) editGroupViewModel.cancelLocationStage()
            else onDismiss()
        },
        onRightLabelClick = {
            editGroupViewModel.execute(context, groupData.groupId.orEmpty())
        },
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        content = {
            Crossfade(
                targetState = groupModalStage.value,
                label = "CreateGroupModal.stageCrossfade",
            ) { stage ->
                when (stage) {
                    // The chosen visibility is stored in the view model; any move to another stage
                    // comes from its stageState.
                    GroupModalStage.VISIBILITY -> CreateGroupVisibilityStage { groupVisibility ->
                        editGroupViewModel.setGroupVisibility(groupVisibility)
                    }

                    // The else branch covers DETAILS and any other stage value.
                    GroupModalStage.LOCATION -> CreateGroupLocationStage(
                        viewModel = editGroupViewModel,
                    )

                    else -> CreateGroupDetailsStage(viewModel = editGroupViewModel)
                }
            }
        },
    )
}
