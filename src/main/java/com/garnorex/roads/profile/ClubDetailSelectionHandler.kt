/*
 * Applies a club detail selection and then shows the club detail dropdown, without touching the
 * view model's dirty flag.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class ClubDetailSelectionHandler(
    private val clubDetail: MutableState<List<PorscheClubListItem>>,
    private val showClubsDetailDropdown: MutableState<Boolean>
) : (List<PorscheClubListItem>) -> Unit {
    override fun invoke(selection: List<PorscheClubListItem>) {
        // An empty selection keeps the previous details, but the dropdown is still shown.
        if (selection.isNotEmpty()) {
            clubDetail.value = selection
        }
        showClubsDetailDropdown.value = true
    }
}
