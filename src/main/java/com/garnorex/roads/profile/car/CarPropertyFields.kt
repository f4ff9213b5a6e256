/*
 * Renders the manufacturing-related car inputs as two text fields and three switches. Each one
 * reads a hoisted MutableState and writes back through a small change-handler object. Handlers are
 * remembered and keyed on their state, so a new handler is built only when the caller passes a
 * different state instance. The caller owns all the state and supplies the year's display label
 * separately from its Date state.
 */
package com.garnorex.roads.profile.car

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.RoadSectionInputField
import com.garnorex.roads.common.ui.RoadsSectionSwitch
import java.util.Date

@Composable
internal fun CarPropertyFields(
    selectedPlaceOfManufaction: MutableState<String?>,
    selectedYearOfManufactionLabel: String?,
    digitInputOptions: KeyboardOptions,
    selectedYearOfManufaction: MutableState<Date?>,
    selectedManufacturCertificate: MutableState<Boolean?>,
    selectedMatchingNumbers: MutableState<Boolean?>,
    selectedMatchingColors: MutableState<Boolean?>,
) {
    RoadSectionInputField(
        stringResource(R.string.Car_Properties_manufactorPlace),
        value = selectedPlaceOfManufaction.value,
        onValueChange = remember(selectedPlaceOfManufaction) { PlaceOfManufactionChange(selectedPlaceOfManufaction) },
    )
    // The field shows the caller's label, but edits go to the Date state through
    // YearOfManufactionChange, so the label changes only when the caller derives it again;
    // keyboard options also come from the caller.
    RoadSectionInputField(
        stringResource(R.string.Car_Properties_manufactorDate),
        value = selectedYearOfManufactionLabel,
        keyboardOptions = digitInputOptions,
        onValueChange = remember(selectedYearOfManufaction) { YearOfManufactionChange(selectedYearOfManufaction) },
    )
    // A null state is shown as unchecked, the same as false, and the two switches below follow the
    // same rule.
    RoadsSectionSwitch(
        stringResource(R.string.Car_Properties_manufactorCertificate),
        checked = selectedManufacturCertificate.value ?: false,
        onCheckedChange = remember(selectedManufacturCertificate) { ManufacturerCertificateChange(selectedManufacturCertificate) },
    )
    RoadsSectionSwitch(
        stringResource(R.string.Car_Properties_matchingNumbers),
        checked = selectedMatchingNumbers.value ?: false,
        onCheckedChange = remember(selectedMatchingNumbers) { MatchingNumbersChange(selectedMatchingNumbers) },
    )
    RoadsSectionSwitch(
        stringResource(R.string.Car_Properties_matchingColors),
        checked = selectedMatchingColors.value ?: false,
        onCheckedChange = remember(selectedMatchingColors) { MatchingColorsChange(selectedMatchingColors) },
    )
}
