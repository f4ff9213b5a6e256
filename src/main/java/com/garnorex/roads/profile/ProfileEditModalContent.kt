/*
 * Renders the profile edit form as a composable function object whose invoke emits, in a fixed
 * sequence, text fields for first name, last name, nickname and city, pickers for country,
 * languages and car brands, and a multiline "about me" input. Each field reads its current value
 * from a MutableState supplied by the caller. Its change handler is built from that same state
 * plus the shared ProfileViewModel. Every picker follows one pattern: a clickable field shows the
 * current selection, clicking sets a Boolean show flag, and the menu is composed only once its
 * option list State is non-null.
 */
package com.garnorex.roads.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO
import com.garnorex.roads.common.ui.RoadSectionInputField
import com.garnorex.roads.common.ui.RoadsDropdownMenu
import com.garnorex.roads.common.ui.RoadsSectionMultilineInput
import java.util.Locale

/**
 * Editable profile fields: name, nickname, city, country, languages, car brands and "about me".
 */
internal class ProfileEditModalContent(
    private val selectedFirstNameDelegate: MutableState<String?>,
    private val profileViewModel: ProfileViewModel,
    private val selectedLastNameDelegate: MutableState<String?>,
    private val selectedNicknameDelegate: MutableState<String?>,
    private val selectedCityDelegate: MutableState<String?>,
    private val selectedCountryDelegate: MutableState<String?>,
    private val showCountryDropdownDelegate: MutableState<Boolean>,
    private val countriesDelegate: State<List<Locale>?>,
    private val currentLocale: Locale,
    private val selectedLanguagesDelegate: MutableState<List<String>?>,
    private val showLanguageDropdownDelegate: MutableState<Boolean>,
    private val languagesDelegate: State<List<Locale>?>,
    private val selectedBrandsDelegate: MutableState<List<CarBrandDTO>?>,
    private val showCarBrandDropdownDelegate: MutableState<Boolean>,
    private val brandsDelegate: State<List<CarBrandDTO>?>,
    private val selectedAboutMeDelegate: MutableState<String?>,
) : @Composable () -> Unit {
    /**
     * Reading each delegate's value inside invoke subscribes this composition to it, so a change
     * to any value, selection or show flag recomposes the form.
     */
    @Composable
    override fun invoke() {
        // These text-field handlers are not remembered, so a new one is built on every
        // recomposition, each holding the view model and its own field's state.
        RoadSectionInputField(
            title = stringResource(id = R.string.Community_Profile_User_Name_First),
            value = selectedFirstNameDelegate.value,
            onValueChange = ProfileEditModalFirstNameChanged(
                profileViewModel = profileViewModel,
                selectedFirstName = selectedFirstNameDelegate
            )
        )
        RoadSectionInputField(
            title = stringResource(id = R.string.Community_Profile_User_Name_Last),
            value = selectedLastNameDelegate.value,
            onValueChange = ProfileEditModalLastNameChanged(
                profileViewModel = profileViewModel,
                selectedLastName = selectedLastNameDelegate
            )
        )
        RoadSectionInputField(
            title = stringResource(id = R.string.Community_Profile_User_Nickname),
            value = selectedNicknameDelegate.value,
            onValueChange = ProfileEditModalNicknameChanged(
                profileViewModel = profileViewModel,
                selectedNickname = selectedNicknameDelegate
            )
        )
        RoadSectionInputField(
            title = stringResource(id = R.string.Community_Profile_User_City),
            value = selectedCityDelegate.value,
            onValueChange = ProfileEditModalCityChanged(
                profileViewModel = profileViewModel,
                selectedCity = selectedCityDelegate
            )
        )
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // The country is held as a region code string, not a Locale. It is wrapped in a Locale
            // with an empty language both for display and for the menu's selected item.
            val selectedCountry = selectedCountryDelegate.value
            // For a stored "FR", Locale("", "FR").displayCountry gives the name in the default
            // locale, e.g. "France" under English. A null selection leaves the field value null.
            RoadSectionInputField(
                title = stringResource(id = R.string.Community_Profile_User_Country),
                value = selectedCountry?.let { Locale("", it).displayCountry },
                onClick = remember {
                    // remember without keys keeps the first handler for as long as this call site
                    // stays composed, so it holds the show-flag state from the first composition.
                    ProfileEditModalOpenCountryDropdown(
                        showCountryDropdown = showCountryDropdownDelegate
                    )
                }
            )
            // While the country list is still null only the field is composed, and clicking it
            // sets the flag with no menu present to expand.
            countriesDelegate.value?.let { countryList ->
                RoadsDropdownMenu<Locale>(
                    items = countryList,
                    selectedItems = selectedCountry?.let { listOf(Locale("", it)) },
                    onSelectionChange = ProfileEditModalCountrySelected(
                        profileViewModel = profileViewModel,
                        currentLocale = currentLocale,
                        selectedCountry = selectedCountryDelegate
                    ),
                    onLabel = ProfileEditModalCountryName,
                    expanded = showCountryDropdownDelegate.value,
                    onDismissRequest = remember {
                        // This dismiss handler is cached the same way as the open handler, while
                        // the selection handler above is rebuilt each time and also receives
                        // currentLocale.
                        ProfileEditModalCloseCountryDropdown(
                            showCountryDropdown = showCountryDropdownDelegate
                        )
                    }
                )
            }
        }
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // Languages are stored as language code strings rather than Locales.
            val selectedLanguages = selectedLanguagesDelegate.value
            // Keyed on the list, so the joined label is rebuilt only when a different list is
            // assigned. For a null selection the field value stays null.
            val selectedLanguagesString = remember(selectedLanguages) {
                selectedLanguages?.joinToString(", ", transform = ProfileEditModalLanguageLabel)
            }
            RoadSectionInputField(
                title = stringResource(id = R.string.Community_Profile_User_Language),
                value = selectedLanguagesString,
                onClick = remember {
                    ProfileEditModalOpenLanguageDropdown(
                        showLanguageDropdown = showLanguageDropdownDelegate
                    )
                }
            )
            languagesDelegate.value?.let {
                // Each code becomes a Locale with an empty country. Locale equality includes the
                // country, so Locale("en", "") is not equal to Locale("en", "US").
                RoadsDropdownMenu<Locale>(
                    items = it,
                    selectedItems = selectedLanguages?.map { lang ->
                        Locale(lang, "")
                    },
                    onSelectionChange = remember {
                        // Created once like the click handlers. It marks the profile dirty and
                        // writes to selectedLanguagesDelegate.
                        ProfileEditModalLanguagesSelected(
                            profileViewModel = profileViewModel,
                            selectedLanguages = selectedLanguagesDelegate
                        )
                    },
                    onLabel = ProfileEditModalLanguageName,
                    expanded = showLanguageDropdownDelegate.value,
                    onDismissRequest = remember {
                        ProfileEditModalCloseLanguageDropdown(
                            showLanguageDropdown = showLanguageDropdownDelegate
                        )
                    },
                    multiSelection = true
                )
            }
        }
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false
        ) {
            // Brands are kept as CarBrandDTO objects, so unlike country and languages the
            // selection reaches the menu without conversion.
            val selectedBrands = selectedBrandsDelegate.value
            // This uses the same keyed caching as the languages label: the text is joined again
            // with ", " only when a different list is assigned.
            val selectedBrandsString = remember(selectedBrands) {
                selectedBrands?.joinToString(", ", transform = BrandLabelProvider)
            }
            RoadSectionInputField(
                title = stringResource(id = R.string.Community_Profile_Preferences_CarBrands),
                value = selectedBrandsString,
                onClick = remember {
                    ProfileEditModalOpenCarBrandDropdown(
                        showCarBrandDropdown = showCarBrandDropdownDelegate
                    )
                }
            )
            // Unlike the languages menu, the brand selection handler is not remembered and is
            // created anew on each recomposition.
            brandsDelegate.value?.let {
                // This reads the delegate again instead of the local selectedBrands. Both give the
                // same list within one composition.
                RoadsDropdownMenu<CarBrandDTO>(
                    items = it,
                    selectedItems = selectedBrandsDelegate.value,
                    onSelectionChange = BrandSelectionHandler(
                        profileViewModel = profileViewModel,
                        selectedBrands = selectedBrandsDelegate
                    ),
                    onLabel = BrandNameLabel,
                    expanded = showCarBrandDropdownDelegate.value,
                    onDismissRequest = remember {
                        CarBrandDropdownDismiss(
                            showCarBrandDropdown = showCarBrandDropdownDelegate
                        )
                    },
                    multiSelection = true
                )
            }
        }
        // This input has no menu, so it is not wrapped in a Box. Like the plain text fields, its
        // handler is rebuilt on each recomposition.
        RoadsSectionMultilineInput(
            value = selectedAboutMeDelegate.value,
            hintText = stringResource(id = R.string.Community_Profile_User_About),
            onValueChange = AboutMeChangeHandler(
                profileViewModel = profileViewModel,
                selectedAboutMe = selectedAboutMeDelegate
            )
        )
    }
}
