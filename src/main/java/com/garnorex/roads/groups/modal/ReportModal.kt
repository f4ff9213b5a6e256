/*
 * Shows a bottom sheet where the user types a reason for reporting an entity, checks that the
 * reason has at least five characters, and then passes it to ReportModalViewModel.report. The
 * reason text and the validation errors are held in rememberSaveable state, and errors are
 * recomputed only when the report action is pressed. One effect collects the view model's toast
 * events and shows the caller's success or error message for each. onComplete is invoked only
 * through the callback given to report, and onDismiss only by the sheet's dismiss request.
 */
package com.garnorex.roads.groups.modal

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garnorex.roads.R
import com.garnorex.roads.common.modal.ReportEvent
import com.garnorex.roads.common.modal.ReportModalViewModel
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.modal.RoadsModalSection
import com.garnorex.roads.common.ui.FormInput
import com.garnorex.roads.common.ui.text.RoadsInputField

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportModal(
    entityId: String,
    successMessage: String,
    errorMessage: String,
    onComplete: () -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState
) {
    val viewModel = hiltViewModel<ReportModalViewModel>()
    val context = LocalContext.current

    var reportReason by rememberSaveable { mutableStateOf("") }
    var validateErrors: Map<FormInput, String> by rememberSaveable {
        mutableStateOf(emptyMap())
    }

    // Replaces the whole error map on each call, so an earlier error disappears once the reason is
    // long enough, and returns true only when no error was added. For example, "abcd" has length
    // 4, gets a DESCRIPTION error and returns false, while "abcde" gives an empty map and returns
    // true.
    val validateInput = {
        val newValidateErrors = mutableMapOf<FormInput, String>()

        if (reportReason.length < 5) {
            // A reason shorter than the shown minimum of five characters is rejected here.
            newValidateErrors[FormInput.DESCRIPTION] =
                context.getString(R.string.General_Error_Characters_Minimum, 5)
        }

        validateErrors = newValidateErrors
        newValidateErrors.isEmpty()
    }

    // The Unit key starts collection once, when the sheet enters composition, and cancels it when
    // the sheet leaves. The lambda keeps the successMessage and errorMessage values from that
    // first composition.
    LaunchedEffect(Unit) {
        viewModel.toastMessageEvent.collect { event ->
            val stringRes = when (event) {
                ReportEvent.REPORT_SUCCESS -> successMessage
                ReportEvent.REPORT_ERROR -> errorMessage
            }

            Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show()
        }
    }

    RoadsModalBottomSheet(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.report_navigationBar_Title),
        rightLabel = stringResource(R.string.Group_Action_Report),
        onRightLabelClick = {
            if (validateInput()) {
                // Reached only after validation passes, so a rejected reason never reaches the
                // view model.
                viewModel.report(entityId, reportReason) { onComplete() }
            }
        },
        sheetState = sheetState
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            RoadsModalSection(
                title = stringResource(R.string.report_title),
                description = stringResource(R.string.report_subtitle)
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                // The error lookup returns null when validation left no DESCRIPTION entry, which
                // leaves the field without an error text.
                RoadsInputField(
                    value = reportReason,
                    singleLine = false,
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f)
                        .height(100.dp),
                    hintText = stringResource(R.string.report_textfield_placeholder),
                    errorText = validateErrors[FormInput.DESCRIPTION],
                    onValueChange = { reportReason = it }
                )
            }

            // Fixed empty space below the section, which is included in the column's scrollable
            // content.
            Spacer(modifier = Modifier.height(140.dp))
        }
    }
}
