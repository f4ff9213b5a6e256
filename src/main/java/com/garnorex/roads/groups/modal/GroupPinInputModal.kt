/*
 * Shows a bottom sheet where the user types a four-digit PIN to join a protected group and submits
 * it through GroupDetailViewModel. The view model's pinUiState drives the sheet: while uploading,
 * the field is disabled and the button shows loading. A denial clears the field and shows a toast,
 * and a finished state dismisses the sheet. When the sheet leaves composition, the view model is
 * asked to reset its PIN state.
 */
package com.garnorex.roads.groups.modal

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.R
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.ui.button.RoadsButton
import com.garnorex.roads.common.ui.text.PinInput
import com.garnorex.roads.groups.viewmodel.GroupDetailViewModel

/**
 * Modal for entering the PIN code, when the group is protected.
 * If the PIN code is accepted, the modal is dismissed.
 * Otherwise, it will show a toast notification.
 */
@Composable
fun GroupPinInputModal(
    groupId: String?,
    viewModel: GroupDetailViewModel,
    onDismiss: () -> Unit,
    sheetState: SheetState
) {
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    val pinUiState by viewModel.pinUiState.collectAsState()
    // Matches one or more digits only, so the empty string never matches it and is allowed
    // separately in the field's change handler.
    val numbersOnlyPattern = remember { Regex("^\\d+\$") }
    var pinString by rememberSaveable { mutableStateOf("")  }
    // Length alone is enough here because the field only keeps digits; "12345" still gets in, but
    // it fails this check.
    val checkInput= {pinString.length == 4}
    val onSaveButtonClick = {
        if (checkInput()) {
            // Without a group id nothing is sent, and the error is only logged.
            if (groupId !== null) {
                // The outcome arrives later through pinUiState, not from this call.
                viewModel.enterProtectedGroup(groupId, pinString)
                viewModel.refreshGroupData(groupId)
            } else {
                L.e { "Can't enter group with PIN." }
            }
        }
    }


    // Runs again for each new state value. Denial is checked first, so it wins if a state is both
    // denied and finished.
    LaunchedEffect(pinUiState) {
        if (pinUiState.denied) {
            // Clearing the field also deactivates the button until four digits are typed again.
            pinString = ""
            Toast.makeText(
                context, context.getString(R.string.Group_Action_Subscribe_Failure), Toast.LENGTH_SHORT
            ).show()
        } else if (pinUiState.isFinished) {
            onDismiss()
        }
    }

    // The Unit key means this effect is set up once, and its reset runs only when the modal leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.resetPinUiState()
        }
    }

    RoadsModalBottomSheet(
        title = stringResource(id = R.string.Group_Action_SubscribeProtected),
        onDismissRequest = onDismiss,
        sheetState = sheetState,
    ) {
        // Request the focus for focus requester, in the sheet's own composition where the field is.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
        Column(verticalArrangement = Arrangement.spacedBy(30.dp)) {
            PinInput(
                value = pinString,
                enabled = !pinUiState.isUploading,
                onValueChange = { newValue ->
                    if(newValue.isEmpty() || numbersOnlyPattern.matches(newValue)) {
                        // Other input, such as "12a", is dropped, and the field keeps its previous
                        // value.
                        pinString = newValue
                    }
                },
                focusRequester = focusRequester
            )

            // The active flag mirrors checkInput, and onSaveButtonClick checks the length again
            // before sending.
            RoadsButton(
                title = stringResource(R.string.Group_Action_SubscribeProtected),
                onClick = onSaveButtonClick,
                active = pinString.length == 4,
                isLoading = pinUiState.isUploading,
                modifier = Modifier
                    .padding(bottom = 30.dp)
                    .height(60.dp)
            )
            Spacer(Modifier.height(50.dp))
        }
    }
}
