/*
 * Shows the language dropdown by writing true to the shared showLanguageDropdown state; repeated
 * calls leave it true.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

class ProfileEditModalOpenLanguageDropdown(
    private val showLanguageDropdown: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showLanguageDropdown.value = true
    }
}
