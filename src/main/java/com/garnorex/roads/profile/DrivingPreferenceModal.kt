/*
 * Shows a bottom sheet where the user picks a driving preference and saves it. It observes the
 * view model's stored preference and list of choices, and seeds a local selection from the stored
 * id. The matching list index becomes the selector's starting page. Paging only changes the local
 * selection. Save passes that selection to the view model with a callback that takes a success
 * flag; the callback closes the sheet and first shows a timeout snackbar when the flag is false.
 */
package com.garnorex.roads.profile

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.start.onboarding.stage.drivingpref.DrivingPreferenceSelection

@Composable
fun DrivingPreferenceModal(profileViewModel: ProfileViewModel, modifier: Modifier = Modifier, onDismissRequest: () -> Unit, sheetState: SheetState, onShowSnackBar: (String, String?, ((SnackbarResult) -> Unit)?) -> Unit) {
    val context = LocalContext.current
    val userDrivingPreference by profileViewModel.drivingPreference.observeAsState(null)
    // Resolved here because the save handler runs outside composition, where stringResource cannot
    // be called.
    val timeoutError = remember { context.getString(R.string.General_Error_Timeout_Text) }
    val drivingPreferences by profileViewModel.drivingPreferences.observeAsState()

    // Keyed on the stored id and null until a stored preference arrives.
    val mySelectedDrivingPreferenceId = remember(userDrivingPreference?.id) { userDrivingPreference?.id }
    // Holds the unsaved pick; it is recreated, dropping any pick, whenever the stored id changes.
    val mySelectedDrivingPreference = remember (mySelectedDrivingPreferenceId) { mutableStateOf(mySelectedDrivingPreferenceId) }

    // Index of the stored preference in the list; page 1 when its id is missing from the list.
    val selectedIndex = remember(mySelectedDrivingPreferenceId, drivingPreferences) {
        if (mySelectedDrivingPreferenceId != null && drivingPreferences != null) {
            // Example: with list ids [a, b, c] and stored id b, the index is 1; with stored id d,
            // indexOfFirst gives -1, which is replaced by 1.
            drivingPreferences!!.indexOfFirst { preference ->
                preference.id == mySelectedDrivingPreferenceId
            }.takeIf { it >= 0 } ?: 1
        } else {
            // Used while either the stored id or the list is still missing.
            1
        }
    }

    RoadsModalBottomSheet(
        modifier = modifier.fillMaxSize(),
        title = stringResource(R.string.DrivingPreference_Title),
        leftLabel = stringResource(R.string.General_Cancel),
        rightLabel = stringResource(R.string.General_Save),
        onRightLabelClick = {
            val doFinally: (Boolean) -> Unit = {
                if (!it) {
                    // A false flag shows the timeout text; the sheet is dismissed in both cases.
                    onShowSnackBar(timeoutError, null, null)
                }
                onDismissRequest()
            }
            mySelectedDrivingPreference.value?.let {
                profileViewModel.updateDrivingPreference(it, doFinally)
            }
        },
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        padding = PaddingValues(horizontal = 0.dp)
    ) {
        // Until the list arrives, the sheet has no selector body.
        drivingPreferences?.let { list ->
            DrivingPreferenceSelection(
                list,
                modifier = Modifier.fillMaxSize(),
                isSystemInDarkTheme(),
                useProfileMode = true,
                initialPage = selectedIndex,
            ) { preferenceId ->
                mySelectedDrivingPreference.value = preferenceId
            }
        }
    }
}
