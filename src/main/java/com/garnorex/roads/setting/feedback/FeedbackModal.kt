/*
 * Shows a bottom-sheet form that collects an email address, a free-text description and a
 * data-sharing consent, and sends them through a Hilt-provided view model. The form values and the
 * per-field error messages live in rememberSaveable state owned by this composable. The view
 * model's sheetUiState only decides whether the two text fields are enabled, through its
 * isUploading flag. The right-hand action validates first and calls sendFeedback and then
 * dismisses only when every check passes; the left-hand action dismisses without sending.
 */
package com.garnorex.roads.setting.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garnorex.roads.R
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.modal.RoadsModalSection
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.FormInput
import com.garnorex.roads.common.ui.RoadsCheckBox
import com.garnorex.roads.common.ui.text.RoadsInputField

@Composable
fun FeedbackModal(
    onDismiss: () -> Unit,
    sheetState: SheetState
) {
    // The context is read here because checkInput runs from a click callback outside composition,
    // where stringResource cannot be called, so it resolves messages with context.getString
    // instead.
    val context = LocalContext.current
    val viewModel = hiltViewModel<FeedbackModalViewModel>()
    // rememberSaveable keeps what the user typed across configuration changes such as rotation,
    // which plain remember would lose.
    val emailAddress = rememberSaveable {
        mutableStateOf("")
    }
    val errorDescription = rememberSaveable {
        mutableStateOf("")
    }
    val dataPermission = rememberSaveable {
        mutableStateOf(false)
    }
    // A field without a key in this map shows no error. The map is replaced as a whole only on
    // submit, so correcting a field does not clear its message until the next submit.
    val errors = rememberSaveable {
        mutableStateOf(mapOf<FormInput, String>())
    }
    // collectAsState turns the view model's flow into Compose state, so the fields recompose when
    // isUploading changes.
    val uiState = viewModel.sheetUiState.collectAsState()

    // Validates the form, stores an error message per missing input and reports whether all inputs are valid
    val checkInput: () -> Boolean = {
        val newErrors = mutableMapOf<FormInput, String>()
        if (emailAddress.value.isEmpty()) {
            // The checks test emptiness only. A single character such as "a" passes the email
            // check, and whitespace such as " " passes too, because isEmpty is used rather than
            // isBlank.
            newErrors[FormInput.EMAIL] = context.getString(R.string.General_Error_Characters_Minimum, 1)
        }
        if (errorDescription.value.isEmpty()) {
            newErrors[FormInput.DESCRIPTION] = context.getString(R.string.General_Error_Characters_Minimum, 1)
        }
        if (!dataPermission.value) {
            newErrors[FormInput.PERMISSION] = context.getString(R.string.General_Error_Characters_Minimum, 1)
        }
        errors.value = newErrors
        newErrors.isEmpty()
    }

    RoadsModalBottomSheet(
        title = stringResource(R.string.Diagnostics_Form_Title),
        leftLabel = stringResource(R.string.report_navigationBar_Button_Leading),
        rightLabel = stringResource(R.string.report_navigationBar_button_trailing),
        onRightLabelClick = {
            if (checkInput()) {
                // The three current values are read at click time, after checkInput has confirmed
                // that each one is present.
                viewModel.sendFeedback(
                    email = emailAddress.value,
                    description = errorDescription.value,
                    dataPermission = dataPermission.value
                )
                // Dismissal follows directly after the call, without waiting on uiState, so this
                // form never observes how the send ends.
                onDismiss()
            }
        },
        onLeftLabelClick = onDismiss,
        sheetState = sheetState
    ) {
        // The content scrolls so that every section stays reachable when the sheet is shorter than
        // the form.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
        ) {
            RoadsModalSection(
                title = stringResource(R.string.Diagnostics_Form_Email_Title),
                description = stringResource(R.string.Diagnostics_Form_Email_Description),
            ) {
                RoadsInputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(55.dp),
                    value = emailAddress.value,
                    hintText = stringResource(R.string.Diagnostics_Form_Email_Placeholder),
                    singleLine = true,
                    onValueChange = {
                        emailAddress.value = it
                    },
                    enabled = !uiState.value.isUploading,
                    errorText = errors.value[FormInput.EMAIL],
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                )
            }
            Spacer(
                modifier = Modifier
                    .height(20.dp)
            )
            RoadsModalSection(
                title = stringResource(R.string.Diagnostics_Form_Description_Title),
                description = stringResource(R.string.Diagnostics_Form_Description_Description),
            ) {
                // This multi-line field has a fixed height of 100dp, so longer text scrolls inside
                // it instead of growing the sheet.
                RoadsInputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp),
                    value = errorDescription.value,
                    hintText = stringResource(R.string.Diagnostics_Form_Description_Placeholder),
                    singleLine = false,
                    onValueChange = { description ->
                        errorDescription.value = description
                    },
                    enabled = !uiState.value.isUploading,
                    errorText = errors.value[FormInput.DESCRIPTION]
                )
            }
            Spacer(
                modifier = Modifier
                    .height(20.dp)
            )
            RoadsModalSection(
                title = stringResource(R.string.Diagnostics_Form_Data_Title),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.Top
                ) {
                    RoadsCheckBox(checked = dataPermission.value,
                        enabled = true,
                        error = errors.value.containsKey(FormInput.PERMISSION),
                        onCheckedChange = { checked ->
                            dataPermission.value = checked
                        }

                    )
                    Text(
                        style = RoadsByPorscheTheme.typography.footnote,
                        color = MaterialTheme.colorScheme.onBackground,
                        text = stringResource(R.string.Diagnostics_Form_Data_Description)
                    )
                }
            }
            // Adds empty scroll space after the last section, so the consent row can be scrolled
            // up away from the bottom edge of the sheet.
            Spacer(
                modifier = Modifier
                    .height(140.dp)
            )
        }
    }
}
