/*
 * Renders the car form's engine and drivetrain fields, reading and writing only state that the
 * caller owns and passes in. Power and displacement are free text fields that store each keystroke
 * as a raw string, so any parsing or checking happens after this composable. Fuel type,
 * transmission and layout each pair a read-only field with a dropdown: clicking the field sets its
 * show flag to true, and the menu is drawn open from that flag. Each menu gets its current choice
 * as a one-item list and writes new picks through a dedicated selection-change object.
 */
package com.garnorex.roads.profile.car

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.RoadSectionInputField
import com.garnorex.roads.common.ui.RoadsDropdownMenu
import com.garnorex.roads.profile.car.properties.CarEngineTransmissionLayout
import com.garnorex.roads.profile.car.properties.CarFuelType
import com.garnorex.roads.profile.car.properties.CarTransmission

// Power, displacement, fuel type, transmission and layout fields of the car form.
@Composable
internal fun CreateCarModalPropertiesContent(
    selectedPowerLabelState: MutableState<String?>,
    @StringRes powerUnitLabelId: Int,
    selectedEngineDisplacementLabelState: MutableState<String?>,
    digitInputOptions: KeyboardOptions,
    engineDisplacementUnitLabel: String,
    selectedFuelTypeState: MutableState<CarFuelType?>,
    fuelTypes: List<CarFuelType>,
    showFuelDropDownState: MutableState<Boolean>,
    context: Context,
    selectedTransmissionState: MutableState<CarTransmission?>,
    transmissionTypes: List<CarTransmission>,
    showTransmissionDropDownState: MutableState<Boolean>,
    selectedEngineTransmissionLayoutState: MutableState<CarEngineTransmissionLayout?>,
    engineTransmissionLayoutTypes: List<CarEngineTransmissionLayout>,
    showEngineTransmissionLayoutDropDownState: MutableState<Boolean>
) {
    // The power title takes its unit from a string resource id, so with a unit resource of kW it
    // reads "Power (kW)". The setter is remembered per state object, so it is rebuilt only when a
    // different state is passed in. The digit keyboard options shape only the keyboard, so pasted
    // text is still stored unchanged.
    RoadSectionInputField(
        title = "${stringResource(R.string.Car_Properties_Power)} (${stringResource(powerUnitLabelId)})",
        value = selectedPowerLabelState.value,
        keyboardOptions = digitInputOptions,
        onValueChange = remember(selectedPowerLabelState) {
            { input: String -> selectedPowerLabelState.value = input }
        }
    )
    // Unlike power, the displacement unit arrives as a ready-made string and goes into the title
    // as it is.
    RoadSectionInputField(
        title = "${stringResource(R.string.Car_Properties_EngineDisplacement)} (${engineDisplacementUnitLabel})",
        value = selectedEngineDisplacementLabelState.value,
        keyboardOptions = digitInputOptions,
        onValueChange = remember(selectedEngineDisplacementLabelState) {
            { input: String -> selectedEngineDisplacementLabelState.value = input }
        }
    )
    // The field shows the localized label of the current fuel type, or nothing while none is
    // chosen. Clicking it opens the menu below by setting its show flag to true.
    RoadSectionInputField(
        title = stringResource(R.string.Car_Properties_FuelType),
        value = selectedFuelTypeState.value?.let { stringResource(it.labelId) },
        onClick = remember { { showFuelDropDownState.value = true } }
    )
    // selectedItems is null rather than an empty list while nothing is chosen. Picking an item
    // sets the selection, and the menu closes itself.
    RoadsDropdownMenu(
        items = fuelTypes,
        selectedItems = selectedFuelTypeState.value?.let { listOf(it) },
        onSelectionChange = remember(selectedFuelTypeState) { FuelTypeSelectionChanged(selectedFuelTypeState) },
        onLabel = { fuelType: CarFuelType -> context.getString(fuelType.labelId) },
        expanded = showFuelDropDownState.value,
        onDismissRequest = remember { { showFuelDropDownState.value = false } }
    )
    // Built the same way as the fuel type field, but bound to the transmission state and its own
    // show flag.
    RoadSectionInputField(
        title = stringResource(R.string.Car_Properties_Transmission),
        value = selectedTransmissionState.value?.let { stringResource(it.labelId) },
        onClick = remember { { showTransmissionDropDownState.value = true } }
    )
    // Menu labels come from context.getString rather than stringResource, which works only during
    // composition. Dismissing the menu only clears its show flag and keeps the current selection.
    RoadsDropdownMenu(
        items = transmissionTypes,
        selectedItems = selectedTransmissionState.value?.let { listOf(it) },
        onSelectionChange = remember(selectedTransmissionState) { TransmissionSelectionChanged(selectedTransmissionState) },
        onLabel = { transmission: CarTransmission -> context.getString(transmission.labelId) },
        expanded = showTransmissionDropDownState.value,
        onDismissRequest = remember { { showTransmissionDropDownState.value = false } }
    )
    // Built the same way as the fuel type field, but bound to the engine and transmission layout
    // state.
    RoadSectionInputField(
        title = stringResource(R.string.Car_Properties_EngineTransmissionLayout),
        value = selectedEngineTransmissionLayoutState.value
            ?.let { stringResource(it.labelId) },
        onClick = remember { { showEngineTransmissionLayoutDropDownState.value = true } }
    )
    // Follows the fuel type menu pattern, with the layout list and its own selection-change
    // object.
    RoadsDropdownMenu(
        items = engineTransmissionLayoutTypes,
        selectedItems = selectedEngineTransmissionLayoutState.value
            ?.let { listOf(it) },
        onSelectionChange = remember(selectedEngineTransmissionLayoutState) { EngineTransmissionLayoutSelectionChanged(selectedEngineTransmissionLayoutState) },
        onLabel = { layout: CarEngineTransmissionLayout -> context.getString(layout.labelId) },
        expanded = showEngineTransmissionLayoutDropDownState.value,
        onDismissRequest = remember { { showEngineTransmissionLayoutDropDownState.value = false } }
    )
}
