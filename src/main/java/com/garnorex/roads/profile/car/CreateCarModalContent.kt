/*
 * Builds the scrollable create-car form from MutableState holders owned by the caller, or shows a
 * centered progress spinner while the brand list is still null. The form has four titled sections
 * (general, engine, originality and other), and each one hands its holders to its own composable;
 * only the general section is defined here. Child fields write user input into the passed states
 * through small handler classes. Because this code reads those states' values, each write causes
 * recomposition and the new value is shown. Dropdown and date-picker visibility are plain Boolean
 * states too, so opening and closing them means flipping those flags from the handlers.
 */
package com.garnorex.roads.profile.car

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO
import com.garnorex.roads.common.ui.RoadSectionInputField
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.RoadsDropdownMenu
import com.garnorex.roads.common.ui.RoadsSection
import com.garnorex.roads.common.ui.RoadsSectionMultilineInput
import com.garnorex.roads.profile.car.properties.CarBodyStyle
import com.garnorex.roads.profile.car.properties.CarEngineTransmissionLayout
import com.garnorex.roads.profile.car.properties.CarFuelType
import com.garnorex.roads.profile.car.properties.CarNumberOfDoors
import com.garnorex.roads.profile.car.properties.CarSteeringWheelPosition
import com.garnorex.roads.profile.car.properties.CarTransmission
import java.util.Date

/**
 * Takes every field's state holder and option list separately and passes them on unchanged,
 * holding no state of its own, so the caller decides their lifetime and initial values. A non-null
 * but empty carBrands list still shows the full form, only with an empty brand dropdown.
 */
@Composable
internal fun CreateCarModalContent(
    carBrands: List<CarBrandDTO>?,
    scrollState: ScrollState,
    selectedBrand: MutableState<CarBrandDTO?>,
    selectedModel: MutableState<String?>,
    selectedRegistrationDateLabel: String?,
    selectedRegistrationDate: MutableState<Date?>,
    mileageUnitLabelId: Int,
    digitInputOptions: KeyboardOptions,
    selectedMileageLabel: MutableState<String?>,
    selectedComment: MutableState<String?>,
    showBrandDropDown: MutableState<Boolean>,
    showRegistrationDatePicker: MutableState<Boolean>,
    powerUnitLabelId: Int,
    selectedPowerLabel: MutableState<String?>,
    engineDisplacementUnitLabel: String,
    selectedEngineDisplacementLabel: MutableState<String?>,
    fuelTypes: List<CarFuelType>,
    selectedFuelType: MutableState<CarFuelType?>,
    transmissionTypes: List<CarTransmission>,
    selectedTransmission: MutableState<CarTransmission?>,
    engineTransmissionLayoutTypes: List<CarEngineTransmissionLayout>,
    selectedEngineTransmissionLayout: MutableState<CarEngineTransmissionLayout?>,
    showFuelDropDown: MutableState<Boolean>,
    context: Context,
    showTransmissionDropDown: MutableState<Boolean>,
    showEngineTransmissionLayoutDropDown: MutableState<Boolean>,
    selectedPlaceOfManufaction: MutableState<String?>,
    selectedYearOfManufactionLabel: String?,
    selectedYearOfManufaction: MutableState<Date?>,
    selectedManufacturCertificate: MutableState<Boolean?>,
    selectedMatchingNumbers: MutableState<Boolean?>,
    selectedMatchingColors: MutableState<Boolean?>,
    bodyStyles: List<CarBodyStyle>,
    selectedBodyStyle: MutableState<CarBodyStyle?>,
    numberOfDoors: List<CarNumberOfDoors>,
    selectedNumberOfDoors: MutableState<CarNumberOfDoors?>,
    selectedNumberOfSeats: MutableState<Int?>,
    selectedExteriorColor: MutableState<String?>,
    selectedInteriorColor: MutableState<String?>,
    steeringWheelPositions: List<CarSteeringWheelPosition>,
    selectedSteeringWheelPosition: MutableState<CarSteeringWheelPosition?>,
    showBodyStyleDropDown: MutableState<Boolean>,
    showNumberOfDoorsDropDown: MutableState<Boolean>,
    showSteeringWheelPositionDropDown: MutableState<Boolean>,
) {
    // Brands not loaded yet: show a progress indicator instead of the form
    if (carBrands == null) {
        // Fills the available space so the spinner can be centered; the indicator's own align
        // modifier overrides the box's TopStart default.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the indicator is shown in this branch, so none of the form states are read
            // until the brands arrive.
            RoadsCircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
            )
        }
    } else {
        // The whole column scrolls with the caller's ScrollState, sets the sections 40dp apart and
        // leaves 74dp of padding below the last one.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(bottom = 74.dp),
            verticalArrangement = Arrangement.spacedBy(40.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The general section covers brand, model, registration date, mileage and comment; its
            // arguments are positional, so their order must match GeneralPropertiesSection's
            // parameter list exactly.
            RoadsSection(
                title = stringResource(R.string.Car_Properties_Section_General),
                content = {
                    GeneralPropertiesSection(
                        carBrands,
                        selectedBrand,
                        selectedModel,
                        selectedRegistrationDateLabel,
                        selectedRegistrationDate,
                        mileageUnitLabelId,
                        digitInputOptions,
                        selectedMileageLabel,
                        selectedComment,
                        showBrandDropDown,
                        showRegistrationDatePicker,
                    )
                },
            )
            // The engine section uses named arguments, so the holders are matched to
            // CreateCarModalPropertiesContent's differently named State parameters by name rather
            // than by position.
            RoadsSection(
                title = stringResource(R.string.Car_Properties_Section_Engine),
                content = {
                    CreateCarModalPropertiesContent(
                        powerUnitLabelId = powerUnitLabelId,
                        digitInputOptions = digitInputOptions,
                        selectedPowerLabelState = selectedPowerLabel,
                        engineDisplacementUnitLabel = engineDisplacementUnitLabel,
                        selectedEngineDisplacementLabelState = selectedEngineDisplacementLabel,
                        fuelTypes = fuelTypes,
                        selectedFuelTypeState = selectedFuelType,
                        transmissionTypes = transmissionTypes,
                        selectedTransmissionState = selectedTransmission,
                        engineTransmissionLayoutTypes = engineTransmissionLayoutTypes,
                        selectedEngineTransmissionLayoutState = selectedEngineTransmissionLayout,
                        showFuelDropDownState = showFuelDropDown,
                        context = context,
                        showTransmissionDropDownState = showTransmissionDropDown,
                        showEngineTransmissionLayoutDropDownState = showEngineTransmissionLayoutDropDown,
                    )
                },
            )
            // The originality section passes its arguments positionally and shares the same digit
            // keyboard options used for the other numeric fields of the form.
            RoadsSection(
                title = stringResource(R.string.Car_Properties_Originality),
                content = {
                    CarPropertyFields(
                        selectedPlaceOfManufaction,
                        selectedYearOfManufactionLabel,
                        digitInputOptions,
                        selectedYearOfManufaction,
                        selectedManufacturCertificate,
                        selectedMatchingNumbers,
                        selectedMatchingColors,
                    )
                },
            )
            // The remaining section covers body style, doors, seats, colors and steering side,
            // again with positional arguments, including the context and the three dropdown flags.
            RoadsSection(
                title = stringResource(R.string.Car_Properties_Section_Other),
                content = {
                    CarFormLayout(
                        bodyStyles,
                        selectedBodyStyle,
                        numberOfDoors,
                        selectedNumberOfDoors,
                        digitInputOptions,
                        selectedNumberOfSeats,
                        selectedExteriorColor,
                        selectedInteriorColor,
                        steeringWheelPositions,
                        selectedSteeringWheelPosition,
                        showBodyStyleDropDown,
                        context,
                        showNumberOfDoorsDropDown,
                        showSteeringWheelPositionDropDown,
                    )
                },
            )
        }
    }
}

/**
 * General section of the car form: brand, model, registration date, mileage and comment. Every
 * value lives in the passed MutableState holders, so the caller owns and reads them.
 */
@Composable
private fun GeneralPropertiesSection(
    brands: List<CarBrandDTO>,
    selectedBrandDelegate: MutableState<CarBrandDTO?>,
    selectedModelDelegate: MutableState<String?>,
    selectedRegistrationDateLabel: String?,
    selectedRegistrationDateDelegate: MutableState<Date?>,
    @StringRes mileageUnitLabelId: Int,
    digitInputOptions: KeyboardOptions,
    selectedMileageLabelDelegate: MutableState<String?>,
    selectedCommentDelegate: MutableState<String?>,
    showBrandDropDownDelegate: MutableState<Boolean>,
    showRegistrationDatePickerDelegate: MutableState<Boolean>,
) {
    // No onValueChange is given here, so a click only sets the brand dropdown flag to true; the
    // text comes from the selected brand.
    RoadSectionInputField(
        title = stringResource(id = R.string.Car_Properties_Brand),
        value = selectedBrandDelegate.value?.let {
            // Uses the same fallback as CreateCarModalBrandName but yields null instead of an
            // empty string when no brand is set or both names are missing.
            it.name?.text ?: it.name?.originalText
        },
        onClick = remember { CreateCarModalBrandDropDownOpen(showBrandDropDownDelegate) },
    )

        // The menu's expanded value is read straight from the shared flag, and in this section
        // only the open and dismiss handlers write it. The current brand is wrapped in a one-item
        // list, or passed as null when none is chosen. An unkeyed remember keeps its first handler
        // for as long as this composable stays in composition, while a keyed remember rebuilds the
        // handler when a different holder object is passed.
        RoadsDropdownMenu(
            items = brands,
            selectedItems = selectedBrandDelegate.value?.let { listOf(it) },
            onSelectionChange = remember(selectedBrandDelegate) { CreateCarModalBrandSelected(selectedBrandDelegate) },
            onLabel = CreateCarModalBrandName,
            expanded = showBrandDropDownDelegate.value,
            onDismissRequest = remember { CreateCarModalBrandDropDownDismiss(showBrandDropDownDelegate) }
        )

        // The model text is stored exactly as typed, with no filtering or length limit.
        RoadSectionInputField(
            title = stringResource(id = R.string.Car_Properties_Model),
            value = selectedModelDelegate.value,
            onValueChange = remember(selectedModelDelegate) { CreateCarModalModelChanged(selectedModelDelegate) }
        )

        // Shows the label formatted by the caller rather than the Date itself, so the text changes
        // only after the caller recomputes the label from the date state.
        RoadSectionInputField(
            title = stringResource(id = R.string.Car_Properties_RegistrationDate),
            value = selectedRegistrationDateLabel,
            onClick = remember { CreateCarModalRegistrationDateOpen(showRegistrationDatePickerDelegate) }
        )

        // The dialog stays in composition only while the flag is true; the dismiss handler sets it
        // to false, and the next recomposition removes the dialog.
        if (showRegistrationDatePickerDelegate.value) {
            // onSelect receives a nullable millisecond value, which
            // CreateCarModalRegistrationDateSelected converts into a Date in the shared
            // registration-date state.
            RoadsDatePickerDialog(
                onDismissRequest = remember { CreateCarModalRegistrationDateDismiss(showRegistrationDatePickerDelegate) },
                onSelect = remember(selectedRegistrationDateDelegate) { CreateCarModalRegistrationDateSelected(selectedRegistrationDateDelegate) }
            )
        }
        // The title joins two string resources; for example, "Mileage" and "km" would become
        // "Mileage (km)". The unit resource id comes from the caller.
        RoadSectionInputField(
            title = "${stringResource(id = R.string.Car_Properties_Mileage)} (${
                stringResource(
                    id = mileageUnitLabelId
                )
            })",
            value = selectedMileageLabelDelegate.value,
            keyboardOptions = digitInputOptions,
            onValueChange = remember(selectedMileageLabelDelegate) {
                // Keeps only digits and rejects any edit that would leave more than ten, so
                // "12,345" is stored as "12345".
                CreateCarModalMileageChanged(
                    selectedMileageLabelDelegate
                )
            }
        )

        // The comment field shows a hint instead of a title, and its handler stores any string
        // unchanged.
        RoadsSectionMultilineInput(
            value = selectedCommentDelegate.value,
            hintText = stringResource(id = R.string.Car_Edit_Comment),
            onValueChange = remember(selectedCommentDelegate) {
                // The handler is keyed on the holder, so a new comment state object gets a fresh
                // handler that writes into it.
                CreateCarModalCommentChanged(
                    selectedCommentDelegate
                )
            }
        )
}
