package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

// Shows the selected club only for the list item that contains it.
internal class ClubDropdownItemLabel(
    private val selectedClub: MutableState<String?>
) : (PorscheClubListItem) -> String {
    override fun invoke(club: PorscheClubListItem): String =
        club.clubs.contains(selectedClub.value).let { if (it) selectedClub.value.orEmpty() else "" }
}
