/*
 * Hides the clubs dropdown by setting its shared visibility flag to false.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class ClubDropdownDismiss(
    private val showClubsDropdown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showClubsDropdown.value = false
    }
}
