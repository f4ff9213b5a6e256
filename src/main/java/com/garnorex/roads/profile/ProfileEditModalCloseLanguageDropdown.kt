/*
 * Hides the language dropdown by writing false to the shared showLanguageDropdown state; repeated
 * calls leave it false.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

class ProfileEditModalCloseLanguageDropdown(
    private val showLanguageDropdown: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showLanguageDropdown.value = false
    }
}
