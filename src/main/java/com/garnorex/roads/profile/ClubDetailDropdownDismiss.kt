/*
 * Closes the club detail dropdown by clearing its shared visibility flag when invoked.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class ClubDetailDropdownDismiss(
    private val showClubsDetailDropdown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showClubsDetailDropdown.value = false
    }
}
