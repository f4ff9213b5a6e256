/*
 * Stores the language code of every chosen Locale, in selection order, in selectedLanguages and
 * sets isDirty even when the selection is empty.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

import java.util.Locale

class ProfileEditModalLanguagesSelected(
    private val profileViewModel: ProfileViewModel,
    private val selectedLanguages: MutableState<List<String>?>,
): (List<Locale>) -> Unit {
    override fun invoke(selection: List<Locale>) {
        profileViewModel.isDirty = true
        // For example, [Locale("en", "US"), Locale("fr")] becomes ["en", "fr"]; an empty selection
        // becomes an empty list, not null.
        selectedLanguages.value = selection.map(Locale::getLanguage)
    }
}
