/*
 * Renders the car details form from state the caller owns, so the caller can read the results
 * after each edit. Body style, door count and steering wheel position each pair a clickable field
 * with a RoadsDropdownMenu. The field shows the current choice and opens the menu. The menu's
 * selection handler (BodyStyleSelected and the others) gets the same selected-value state the
 * field reads. Seat count is a digit-keyboard text field. The two colors are free text.
 */
package com.garnorex.roads.profile.car

import android.content.Context
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.RoadSectionInputField
import com.garnorex.roads.common.ui.RoadsDropdownMenu
import com.garnorex.roads.profile.car.properties.CarBodyStyle
import com.garnorex.roads.profile.car.properties.CarNumberOfDoors
import com.garnorex.roads.profile.car.properties.CarSteeringWheelPosition

/**
 * Draws the fields in a fixed order. Each list parameter supplies one dropdown's options, and a
 * null selected state shows its field with no value.
 */
@Composable
internal fun CarFormLayout(
    bodyStyles: List<CarBodyStyle>,
    selectedBodyStyleState: MutableState<CarBodyStyle?>,
    numberOfDoors: List<CarNumberOfDoors>,
    selectedNumberOfDoorsState: MutableState<CarNumberOfDoors?>,
    digitInputOptions: KeyboardOptions,
    selectedNumberOfSeatsState: MutableState<Int?>,
    selectedExteriorColorState: MutableState<String?>,
    selectedInteriorColorState: MutableState<String?>,
    steeringWheelPositions: List<CarSteeringWheelPosition>,
    selectedSteeringWheelPositionState: MutableState<CarSteeringWheelPosition?>,
    showBodyStyleDropDownState: MutableState<Boolean>,
    context: Context,
    showNumberOfDoorsDropDownState: MutableState<Boolean>,
    showSteeringWheelPositionDropDownState: MutableState<Boolean>
) {
  // Delegating with `by` makes each assignment below write straight into the caller's
  // MutableState, so every composable reading that state recomposes; these locals hold no copy of
  // their own.
  var selectedBodyStyle by selectedBodyStyleState
  var showBodyStyleDropDown by showBodyStyleDropDownState
  var selectedNumberOfDoors by selectedNumberOfDoorsState
  var showNumberOfDoorsDropDown by showNumberOfDoorsDropDownState
  // Seat input is parsed with toIntOrNull, so "5" stores 5 and "05" stores 5, which then displays
  // as "5". Empty or non-numeric input such as "5a" stores null, which clears the field.
  var selectedNumberOfSeats by selectedNumberOfSeatsState
  // Both colors are kept exactly as typed, with no parsing or validation.
  var selectedExteriorColor by selectedExteriorColorState
  var selectedInteriorColor by selectedInteriorColorState
  var selectedSteeringWheelPosition by selectedSteeringWheelPositionState
  var showSteeringWheelPositionDropDown by showSteeringWheelPositionDropDownState

  // body style
  RoadSectionInputField(
      title = stringResource(R.string.Car_Properties_BodyStyle),
      value = selectedBodyStyle?.let { stringResource(it.labelId) },
      onClick = {
        showBodyStyleDropDown = true
      })
  // option labels are resolved through the context, outside of composition
  RoadsDropdownMenu(items = bodyStyles,
      onLabel = { context.getString(it.labelId) },
      selectedItems = selectedBodyStyle?.let { listOf(it) },
      onSelectionChange = BodyStyleSelected(selectedBodyStyleState),
      expanded = showBodyStyleDropDown,
      onDismissRequest = { showBodyStyleDropDown = false })
  // door count
  RoadSectionInputField(
      title = stringResource(R.string.Car_Properties_NumberOfDoors),
      value = selectedNumberOfDoors?.let { stringResource(it.labelId) },
      onClick = {
        showNumberOfDoorsDropDown = !showNumberOfDoorsDropDown
      })
  // Unlike the body style field, which only ever opens its menu, clicking the door field toggles
  // it, so a second click closes an open menu. Dismissing always closes it. The single selection
  // is wrapped in a one-item list, or null when nothing is chosen.
  RoadsDropdownMenu(items = numberOfDoors,
      onLabel = { context.getString(it.labelId) },
      selectedItems = selectedNumberOfDoors?.let { listOf(it) },
      onSelectionChange = NumberOfDoorsSelected(selectedNumberOfDoorsState),
      expanded = showNumberOfDoorsDropDown,
      onDismissRequest = { showNumberOfDoorsDropDown = false })
  // seat count
  RoadSectionInputField(
      title = stringResource(R.string.Car_Properties_NumberOfSeats),
      value = selectedNumberOfSeats?.toString(),
      keyboardOptions = digitInputOptions,
      onValueChange = { v -> selectedNumberOfSeats = v.toIntOrNull() })
  // exterior color
  RoadSectionInputField(
      title = stringResource(R.string.Car_Properties_ColorExterior),
      value = selectedExteriorColor,
      onValueChange = { v -> selectedExteriorColor = v })
  // interior color
  RoadSectionInputField(
      title = stringResource(R.string.Car_Properties_ColorInterior),
      value = selectedInteriorColor,
      onValueChange = { v -> selectedInteriorColor = v })
  // steering wheel
  RoadSectionInputField(
      title = stringResource(R.string.Car_Properties_SteeringWheelPosition),
      value = selectedSteeringWheelPosition?.let { stringResource(it.labelId) },
      onClick = {
        showSteeringWheelPositionDropDown = !showSteeringWheelPositionDropDown
      })
  // Steering wheel position follows the same toggle-and-dismiss pattern as the door count.
  RoadsDropdownMenu(items = steeringWheelPositions,
      onLabel = { context.getString(it.labelId) },
      selectedItems = selectedSteeringWheelPosition?.let { listOf(it) },
      onSelectionChange = SteeringWheelPositionSelected(selectedSteeringWheelPositionState),
      expanded = showSteeringWheelPositionDropDown,
      onDismissRequest = { showSteeringWheelPositionDropDown = false })
}
