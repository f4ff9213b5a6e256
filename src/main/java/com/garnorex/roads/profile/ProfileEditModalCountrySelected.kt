/*
 * Handles a country pick delivered as a list: only the first Locale counts, and its country code,
 * lowercased with currentLocale, goes into selectedCountry.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

import java.util.Locale

class ProfileEditModalCountrySelected(
    private val profileViewModel: ProfileViewModel,
    private val currentLocale: Locale,
    private val selectedCountry: MutableState<String?>
) : (List<Locale>) -> Unit {
    override fun invoke(selection: List<Locale>) {
        // An empty selection stores null and leaves isDirty untouched; a selection starting with
        // Locale("fr", "FR") stores "fr", and a Locale with no country stores an empty string.
        val firstLocale: Locale? = selection.getOrNull(0)
        selectedCountry.value =
            if (firstLocale != null) {
                profileViewModel.isDirty = true
                firstLocale.country.lowercase(currentLocale)
            } else {
                null
            }
    }
}
