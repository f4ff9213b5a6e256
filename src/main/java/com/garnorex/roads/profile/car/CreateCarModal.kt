/*
 * Builds a full-screen bottom-sheet form that either adds a new car or edits an existing one, plus
 * a reusable date picker dialog. Each form field lives in its own remembered MutableState, seeded
 * from dto, and these states are handed to CreateCarModalContent, which reads and writes them
 * directly. Mileage, power and engine displacement are shown in locale units and converted back to
 * meters, watts and cubic centimeters through MetricsLocalizationUtil before a CarRequestDTO is
 * built. Saving needs a brand and a model; the view model then edits or creates the car, and its
 * callback clears the loading flag and either completes or shows a snackbar. Brands come from the
 * brands parameter, or from viewModel.loadBrands when that is null, and are observed through the
 * view model's LiveData.
 */
package com.garnorex.roads.profile.car

import android.icu.text.MeasureFormat
import android.icu.util.LocaleData
import android.icu.util.MeasureUnit
import android.icu.util.ULocale
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import com.garnorex.roads.R
import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO
import com.garnorex.roads.backend.car.model.response.CarResponseDTO
import com.garnorex.roads.backend.gateway.clean.social.api.car.request.CarRequestDTO
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.util.MetricsLocalizationUtil
import com.garnorex.roads.profile.car.properties.CarBodyStyle
import com.garnorex.roads.profile.car.properties.CarEngineTransmissionLayout
import com.garnorex.roads.profile.car.properties.CarFuelType
import com.garnorex.roads.profile.car.properties.CarNumberOfDoors
import com.garnorex.roads.profile.car.properties.CarSteeringWheelPosition
import com.garnorex.roads.profile.car.properties.CarTransmission
import java.util.Calendar
import java.util.Locale

/**
 * A non-null dto puts the form in edit mode: the title, the snackbar text on failure and the view
 * model call all switch on it. The brands parameter is optional, and a null value triggers a load
 * through the view model.
 */
@Composable
fun CreateCarModal(
    modifier: Modifier = Modifier,
    brands: List<CarBrandDTO>? = null,
    dto: CarResponseDTO? = null,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onComplete: () -> Unit,
    onShowSnackBar: (String, String?, ((SnackbarResult) -> Unit)?) -> Unit
) {
    // The context resolves labels outside composition, in the dropdown sorting and in the failure
    // snackbars.
    val context = LocalContext.current
    // Only the first configured locale is used, so it alone decides the units and label languages
    // for the whole form.
    val configuration = LocalConfiguration.current

    // Current locale
    val locale: Locale = configuration.locales[0]

    // Until the view model's brands LiveData emits, the passed brands list is shown, so a caller
    // that already has brands avoids an empty first frame.
    val viewModel = hiltViewModel<CreateCarViewModel>()

    val brandsState = viewModel.brands.observeAsState(initial = brands)

    // Measurement system of the current locale for length measures
    val measurementSystem = LocaleData.getMeasurementSystem(ULocale.forLocale(locale))

    // Create state value for each field

    // Essential fields
    val selectedBrand = remember(brandsState.value, dto?.brand) {
        // The stored brand string is matched against both originalText and text of each brand, so
        // a car saved under either form is found. The key includes the brand list, so whenever
        // that list changes the selection resets to this match and a brand the user picked earlier
        // is replaced. If brands are not loaded yet or nothing matches, the selection is null and
        // Save stays disabled.
        mutableStateOf(
            dto?.brand?.let { brand ->
                brandsState.value?.firstOrNull { it.name.originalText == brand || it.name.text == brand }
            }
        )
    }

    // Like the other fields below, this state is keyed on the dto value, so opening the sheet with
    // a different car resets it to that car's value.
    val selectedModel = remember(dto?.model) {
        mutableStateOf(dto?.model)
    }

    val selectedRegistrationDate = remember(dto?.registrationDate) {
        mutableStateOf(dto?.registrationDate)
    }

    // Get only year from date
    val registrationYearString: String? = remember(selectedRegistrationDate.value) {
        // Calendar.getInstance uses the device's default time zone, so a date stored at midnight
        // UTC can show the previous year on devices west of UTC. For example, 1 Jan 2000 00:00 UTC
        // is 31 Dec 1999 in New York and shows as 1999.
        selectedRegistrationDate.value?.let {
            val calendar: Calendar = Calendar.getInstance().apply {
                time = it
            }
            calendar.get(Calendar.YEAR).toString()
        }
    }

    val inputMileageUnitLabelId = remember(measurementSystem) {
        // Only the SI system gets kilometers; the US and UK measurement systems both fall to
        // miles, which matches the factor used in actualMileage below.
        if (measurementSystem == LocaleData.MeasurementSystem.SI) R.string.Car_Properties_Mileage_Unit_km else R.string.Car_Properties_Mileage_Unit_mi
    }

    val selectedMileage = remember(dto?.mileage, locale) {
        // The stored value is in meters, and the util turns it into the locale's distance unit as
        // text, so the field can be edited as plain digits.
        mutableStateOf(dto?.mileage?.let { MetricsLocalizationUtil.meterToDistance(locale, it).toString() })
    }

    // Actual mileage value in meters to pass to the API request
    val actualMileage = remember(selectedMileage.value, measurementSystem) {
        // This value is recomputed on every keystroke because it is keyed on the text state, and
        // onSaveClick reads whatever it holds at the moment of the click.
        selectedMileage.value.let {
            if (it.isNullOrEmpty()) {
                null
            } else {
                // A value that isn't a whole number within Int range gives null. The
                // distance is in km in SI and in miles elsewhere. For example, 100 in SI gives
                // 100 * 1000.0 = 100000 m, and 100 elsewhere gives 100 * 1609.3444978925634 =
                // 160934.4497…, which truncates to 160934 m.
                val distance = it.toIntOrNull() ?: return@let null

                (if (measurementSystem == LocaleData.MeasurementSystem.SI) distance * 1000.0 else distance * 1609.3444978925634)
                    .toInt()
            }
        }
    }

    val selectedComment = remember(dto?.comment) {
        mutableStateOf(dto?.comment)
    }

    val inputPowerUnitLabelId = remember(locale) {
        // Only the language code is compared, so any German-language locale, for example de-AT or
        // de-CH, gets PS and every other language gets HP.
        if (locale.language == Locale.GERMANY.language) R.string.Car_Properties_Power_Unit_PS else R.string.Car_Properties_Power_Unit_HP
    }
    val selectedPower = remember(dto?.power, locale) {
        // The stored power is in watts, and the util converts it to the locale's PS or HP figure
        // for display.
        mutableStateOf(dto?.power?.let { MetricsLocalizationUtil.wattToPower(locale, it).toString() })
    }

    // Actual power value in watts to pass to the API request
    val actualPower = remember(selectedPower.value) {
        // The key has only the text, not the locale, so a locale change while the text stays the
        // same keeps the watts computed under the earlier locale.
        selectedPower.value.let {
            if (it.isNullOrEmpty()) {
                null
            } else {
                // Text that doesn't parse as an Int sends no power. The entered PS or HP figure is
                // converted back to watts for the locale.
                MetricsLocalizationUtil.powerToWatt(
                    locale = locale,
                    power = it.toIntOrNull() ?: return@let null
                )
            }
        }
    }

    val inputEngineDisplacementUnitLabel = remember(locale, measurementSystem) {
        // The language check comes first, so a German-language locale gets cubic centimeters even
        // when its measurement system is US. The ICU narrow display name is used for cc instead of
        // a string resource.
        if (locale.language == Locale.GERMANY.language) {
            // In Germany, engine capacity is measured in cubic centimeters
            MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.NARROW)
                .getUnitDisplayName(
                    MeasureUnit.CUBIC_CENTIMETER
                )
        } else if (measurementSystem != LocaleData.MeasurementSystem.US) {
            // Outside the US, engine capacity is measured in liters
            context.getString(R.string.Car_Properties_EngineDisplacement_Unit_l)
        } else {
            // In the US, engine capacity is measured in cubic inches
            context.getString(R.string.Car_Properties_EngineDisplacement_Unit_cu)
        }

    }
    val selectedEngineDisplacement = remember(dto?.cubicCapacity, locale) {
        // The stored capacity is in cubic centimeters, and the util turns it into the locale's
        // unit (cc, liters or cubic inches) for display.
        mutableStateOf(dto?.cubicCapacity?.let { MetricsLocalizationUtil.cubicCentiMeterToCubicCapacity(locale, it).toString() })
    }

    // Actual cubicCapacity value in cubic centimeter to pass to the API request
    val actualEngineDisplacement = remember(selectedEngineDisplacement.value, locale, measurementSystem) {
        // Unlike power, this value is keyed on the locale and measurement system as well as the
        // text, so a change in either triggers a fresh conversion.
        selectedEngineDisplacement.value.let {
            if (it.isNullOrEmpty()) {
                null
            } else {
                // Same rule as for mileage: text that isn't an Int gives null. The util converts
                // the entered locale unit back to cubic centimeters.
                MetricsLocalizationUtil.cubicCapacityToCubicCentiMeter(locale, it.toIntOrNull() ?: return@let null)
            }
        }

    }

    // The enum-backed selections below start as the dto's values, or null when adding, and the
    // dropdowns write the user's choice back into them.
    val selectedFuelType = remember(dto?.fuelType) {
        mutableStateOf(dto?.fuelType)
    }

    val selectedTransmission = remember(dto?.transmission) {
        mutableStateOf(dto?.transmission)
    }

    val selectedEngineTransmissionLayout = remember(dto?.engineTransmissionLayout) {
        mutableStateOf((dto?.engineTransmissionLayout))
    }

    // Additional fields
    val selectedPlaceOfManufacture = remember(dto?.manufactorPlace) {
        // The manufacture fields keep the DTO's own spelling, because the same names are passed
        // straight into CarRequestDTO.
        mutableStateOf(dto?.manufactorPlace)
    }

    val selectedManufactureDate = remember(dto?.manufactorDate) {
        mutableStateOf(dto?.manufactorDate)
    }

    // Get only year from date
    val manufactureYear: String? = remember(selectedManufactureDate.value) {
        // This works the same way as the registration year, with the same default time zone, and
        // feeds the year label shown for the manufacture date.
        selectedManufactureDate.value?.let {
            val calendar: Calendar = Calendar.getInstance().apply {
                time = it
            }
            calendar.get(Calendar.YEAR).toString()
        }
    }

    val selectedManufactureCertificate = remember(dto?.manufactorCertificate) {
        mutableStateOf(dto?.manufactorCertificate)
    }

    val selectedMatchingNumbers = remember(dto?.matchingNumbers) {
        mutableStateOf(dto?.matchingNumbers)
    }

    val selectedMatchingColors = remember(dto?.colorMatching) {
        mutableStateOf(dto?.colorMatching)
    }

    val selectedBodyStyle = remember(dto?.bodyStyle) {
        mutableStateOf(dto?.bodyStyle)
    }

    val selectedNumberOfDoors = remember(dto?.numberOfDoors) {
        mutableStateOf(dto?.numberOfDoors)
    }

    val selectedNumberOfSeats = remember(dto?.numberOfSeats) {
        mutableStateOf(dto?.numberOfSeats)
    }

    val selectedExteriorColor = remember(dto?.colorExterior) {
        mutableStateOf(dto?.colorExterior)
    }

    val selectedInteriorColor = remember(dto?.colorInterior) {
        mutableStateOf(dto?.colorInterior)
    }

    val selectedSteeringWheelPosition = remember(dto?.steeringWheelPosition) {
        mutableStateOf(dto?.steeringWheelPosition)
    }

    // static values for dropdowns
    val fuelTypes = remember(locale) {
        // Options are ordered by their localized label, not by enum order. The key is the locale,
        // so the list is re-sorted when the language changes.
        CarFuelType.entries.sortedBy { context.getString(it.labelId) }
    }
    val transmissionTypes = remember {
        // This list, the doors list and the steering wheel list are remembered without a key, so
        // they keep the order from the first composition even after a locale change.
        CarTransmission.entries.sortedBy { context.getString(it.labelId) }
    }

    val engineTransmissionLayoutTypes = remember(locale) {
        CarEngineTransmissionLayout.entries.sortedBy { context.getString(it.labelId) }
    }

    val bodyStyles = remember(locale) {
        CarBodyStyle.entries.sortedBy { context.getString(it.labelId) }
    }

    val numberOfDoors = remember {
        CarNumberOfDoors.entries.sortedBy { context.getString(it.labelId) }
    }

    val steeringWheelPositions = remember {
        CarSteeringWheelPosition.entries.sortedBy { context.getString(it.labelId) }
    }

    // Each dropdown and picker has its own visibility flag, owned here and toggled by the content
    // composable, so at most the flags decide what is open; nothing here closes one when another
    // opens.
    val isShowBrandDropDown = remember {
        mutableStateOf(false)
    }

    val showRegistrationDatePicker = remember {
        mutableStateOf(false)
    }

    val isShowFuelDropDown = remember {
        mutableStateOf(false)
    }

    val isShowTransmissionDropDown = remember {
        mutableStateOf(false)
    }

    val isShowEngineTransmissionLayout = remember {
        mutableStateOf(false)
    }

    val isShowBodyStyleDropDown = remember {
        mutableStateOf(false)
    }

    val isShowNumberOfDoorsDropDown = remember {
        mutableStateOf(false)
    }

    val isShowSteeringWheelPositionDropDown = remember {
        mutableStateOf(false)
    }

    // This single options instance is shared by the mileage, power and displacement inputs so that
    // they all open a numeric keyboard.
    val digitsKeyboard = remember { KeyboardOptions(keyboardType = KeyboardType.Number) }

    // This flag is true from the moment a request is sent until onActionComplete runs, and it
    // disables Save in between so a second request can't start.
    val isLoading = remember { mutableStateOf(false) }

    // On add/edit car complete
    val onActionComplete: (Boolean) -> Unit = { success ->
        if (success) {
            // On success the caller's onComplete takes over, and closing the sheet is left to it.
            onComplete()
        } else if (dto != null) {
            // The failure message depends on the mode: editing reports an edit failure, and adding
            // reports an add failure.
            onShowSnackBar(context.getString(R.string.Car_Edit_Failed), null, null)
        } else {
            onShowSnackBar(context.getString(R.string.Car_Add_Failed), null, null)
        }

        isLoading.value = false
    }

    // Saving car
    val onSaveClick: () -> Unit = {
        selectedBrand.value?.let { brand ->

            selectedModel.value?.let { model ->

                val request = CarRequestDTO(
                    brand = brand.name.originalText ?: brand.name.text ?: "",
                    model = model,
                    constructionDate = selectedManufactureDate.value,
                    comment = selectedComment.value,
                    cubicCapacity = actualEngineDisplacement,
                    power = actualPower,
                    fuelType = selectedFuelType.value,
                    transmission = selectedTransmission.value,
                    bodyStyle = selectedBodyStyle.value,
                    colorExterior = selectedExteriorColor.value,
                    colorInterior = selectedInteriorColor.value,
                    engineTransmissionLayout = selectedEngineTransmissionLayout.value,
                    mileage = actualMileage,
                    numberOfDoors = selectedNumberOfDoors.value,
                    numberOfSeats = selectedNumberOfSeats.value,
                    steeringWheelPosition = selectedSteeringWheelPosition.value,
                    registrationDate = selectedRegistrationDate.value,
                    manufactorPlace = selectedPlaceOfManufacture.value,
                    manufactorCertificate = selectedManufactureCertificate.value,
                    matchingNumbers = selectedMatchingNumbers.value,
                    colorMatching = selectedMatchingColors.value
                )

                // The flag is set before the call and cleared only in onActionComplete, so a view
                // model that never invokes the callback leaves Save disabled.
                isLoading.value = true
                // With a dto, the request goes to editCar together with the existing car's id;
                // with none, saveCar creates a new car. Both report back through onActionComplete.
                // If brand or model is null nothing happens at all, although the Save button's
                // enabled check already prevents that case.
                dto?.let {
                    // Edit car
                    viewModel.editCar(
                        request = request,
                        carId = it.id,
                        onComplete = onActionComplete
                    )
                } ?: viewModel.saveCar(
                    request = request,
                    onComplete = onActionComplete
                )
            }
        }
    }

    // Effects
    LaunchedEffect(brands) {
        // Brands are fetched only when the caller passed none. The effect is keyed on the brands
        // parameter, so it runs again if the caller later switches between a list and null.
        if (brands == null) {
            viewModel.loadBrands()
        }
    }

    // Main UI
    RoadsModalBottomSheet(
        modifier = modifier.fillMaxSize(),
        title = stringResource(if (dto != null) R.string.Car_Edit_Title else R.string.Car_Add_Title),
        leftLabel = stringResource(R.string.General_Cancel),
        rightLabel = stringResource(R.string.General_Save),
        rightEnabled = selectedBrand.value != null && selectedModel.value != null && !isLoading.value,
        onLeftLabelClick = null,
        onRightLabelClick = onSaveClick,
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        content = {
            val scrollState = rememberScrollState()

            Crossfade(
                targetState = brandsState.value,
                modifier = Modifier.fillMaxSize(),
                label = "CreateCarModal.crossFade"
            ) { _ ->
                CreateCarModalContent(
                    scrollState = scrollState,
                    carBrands = brandsState.value,
                    selectedBrand = selectedBrand,
                    selectedModel = selectedModel,
                    selectedRegistrationDateLabel = registrationYearString,
                    selectedRegistrationDate = selectedRegistrationDate,
                    mileageUnitLabelId = inputMileageUnitLabelId,
                    digitInputOptions = digitsKeyboard,
                    selectedMileageLabel = selectedMileage,
                    selectedComment = selectedComment,
                    showBrandDropDown = isShowBrandDropDown,
                    showRegistrationDatePicker = showRegistrationDatePicker,
                    powerUnitLabelId = inputPowerUnitLabelId,
                    selectedPowerLabel = selectedPower,
                    engineDisplacementUnitLabel = inputEngineDisplacementUnitLabel,
                    selectedEngineDisplacementLabel = selectedEngineDisplacement,
                    fuelTypes = fuelTypes,
                    selectedFuelType = selectedFuelType,
                    transmissionTypes = transmissionTypes,
                    selectedTransmission = selectedTransmission,
                    engineTransmissionLayoutTypes = engineTransmissionLayoutTypes,
                    selectedEngineTransmissionLayout = selectedEngineTransmissionLayout,
                    showFuelDropDown = isShowFuelDropDown,
                    context = context,
                    showTransmissionDropDown = isShowTransmissionDropDown,
                    showEngineTransmissionLayoutDropDown = isShowEngineTransmissionLayout,
                    selectedPlaceOfManufaction = selectedPlaceOfManufacture,
                    selectedYearOfManufactionLabel = manufactureYear,
                    selectedYearOfManufaction = selectedManufactureDate,
                    selectedManufacturCertificate = selectedManufactureCertificate,
                    selectedMatchingNumbers = selectedMatchingNumbers,
                    selectedMatchingColors = selectedMatchingColors,
                    bodyStyles = bodyStyles,
                    selectedBodyStyle = selectedBodyStyle,
                    numberOfDoors = numberOfDoors,
                    selectedNumberOfDoors = selectedNumberOfDoors,
                    selectedNumberOfSeats = selectedNumberOfSeats,
                    selectedExteriorColor = selectedExteriorColor,
                    selectedInteriorColor = selectedInteriorColor,
                    steeringWheelPositions = steeringWheelPositions,
                    selectedSteeringWheelPosition = selectedSteeringWheelPosition,
                    showBodyStyleDropDown = isShowBodyStyleDropDown,
                    showNumberOfDoorsDropDown = isShowNumberOfDoorsDropDown,
                    showSteeringWheelPositionDropDown = isShowSteeringWheelPositionDropDown
                )
            }
        }
    )
}

/**
 * Shows a Material 3 date picker and hands the chosen date to onSelect as the picker's selected
 * milliseconds, which Material 3 measures at midnight UTC. Pressing confirm with no date selected
 * does nothing and leaves the dialog open.
 */
@Composable
fun RoadsDatePickerDialog(
    onDismissRequest: () -> Unit,
    onSelect: (Long) -> Unit
) {
    // The state is remembered with no initial selection, so each new dialog opens without a
    // preselected date.
    val datePickerState = rememberDatePickerState()

    DatePickerDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = {
                    datePickerState.selectedDateMillis?.let {
                        // onSelect runs before onDismissRequest, so the caller stores the date
                        // before it hides the dialog.
                        onSelect(it)
                        onDismissRequest()
                    }
                },
            ) {
                Text("Select Year")
            }
        },
        content = {
            DatePicker(
                state = datePickerState,
                colors = DatePickerDefaults.colors(
                    containerColor = MaterialTheme.colorScheme.surface
                )
            )
        }
    )
}
