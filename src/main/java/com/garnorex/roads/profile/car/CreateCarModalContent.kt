package com.garnorex.roads.profile.car

import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO
import com.garnorex.roads.common.ui.RoadSectionInputField
import com.garnorex.roads.common.ui.RoadsDropdownMenu
import com.garnorex.roads.common.ui.RoadsSectionMultilineInput
import java.util.Date

/**
 * Form body for creating a car. Every value lives in the passed MutableState holders, so the
 * caller owns and reads them.
 */
private class CreateCarModalContent(
    private val brands: List<CarBrandDTO>,
    private val selectedBrandDelegate: MutableState<CarBrandDTO?>,
    private val selectedModelDelegate: MutableState<String>,
    private val selectedRegistrationDateLabel: String,
    private val selectedRegistrationDateDelegate: MutableState<Date?>,
    @StringRes private val mileageUnitLabelId: Int,
    private val digitInputOptions: KeyboardOptions,
    private val selectedMileageLabelDelegate: MutableState<String>,
    private val selectedCommentDelegate: MutableState<String>,
    private val showBrandDropDownDelegate: MutableState<Boolean>,
    private val showRegistrationDatePickerDelegate: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RoadSectionInputField(
            label = stringResource(id = R.string.Car_Properties_Brand),
            value = selectedBrandDelegate.value?.let {
                // Prefers the translated brand name and falls back to the original text. With no
                // brand chosen, the value is null.
                it.name?.text ?: it.name?.originalText
            },
            onClick = remember { CreateCarModalBrandDropDownOpen(showBrandDropDownDelegate) },
        )

            // The one chosen brand is wrapped in a list to match the menu's list-based selection.
            // Null means nothing is selected.
            RoadsDropdownMenu(
                value = brands,
                selectedItem = selectedBrandDelegate.value?.let { listOf(it) },
                onSelection = remember(selectedBrandDelegate) { CreateCarModalBrandSelected(selectedBrandDelegate) },
                displayValue = CreateCarModalBrandName,
                expanded = showBrandDropDownDelegate.value,
                onDismiss = remember { CreateCarModalBrandDropDownDismiss(showBrandDropDownDelegate) }
            )

            RoadSectionInputField(
                label = stringResource(id = R.string.Car_Properties_Model),
                value = selectedModelDelegate.value,
                onValueChange = remember(selectedModelDelegate) { CreateCarModalModelChanged(selectedModelDelegate) }
            )

            RoadSectionInputField(
                label = stringResource(id = R.string.Car_Properties_RegistrationDate),
                value = selectedRegistrationDateLabel,
                onClick = remember { CreateCarModalRegistrationDateOpen(showRegistrationDatePickerDelegate) }
            )

            // The dialog is composed only while the flag is true.
            if (showRegistrationDatePickerDelegate.value) {
                RoadsDatePickerDialog(
                    onDismiss = remember { CreateCarModalRegistrationDateDismiss(showRegistrationDatePickerDelegate) },
                    onPositiveClick = remember(selectedRegistrationDateDelegate) { CreateCarModalRegistrationDateSelected(selectedRegistrationDateDelegate) }
                )
            }
            // The label joins the mileage name with the unit string in parentheses.
            RoadSectionInputField(
                label = "${stringResource(id = R.string.Car_Properties_Mileage)} (${
                    stringResource(
                        id = mileageUnitLabelId
                    )
                })",
                value = selectedMileageLabelDelegate.value,
                keyboardOptions = digitInputOptions,
                onValueChange = remember(selectedMileageLabelDelegate) {
                    CreateCarModalMileageChanged(
                        selectedMileageLabelDelegate
                    )
                }
            )

            RoadsSectionMultilineInput(
                value = selectedCommentDelegate.value,
                labelText = stringResource(id = R.string.Car_Edit_Comment),
                onValueChange = remember(selectedCommentDelegate) {
                    CreateCarModalCommentChanged(
                        selectedCommentDelegate
                    )
                }
            )
    }
}
