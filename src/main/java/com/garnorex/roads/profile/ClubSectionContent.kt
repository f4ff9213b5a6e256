/*
 * Renders the club field of the profile form with the currently selected club, and tapping it
 * opens the clubs dropdown through the shared flag.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.RoadSectionInputField

@Composable
internal fun ClubSectionContent(
    selectedClub: MutableState<String?>,
    showClubsDropdown: MutableState<Boolean>
) {
    // The click lambda is remembered, so the same instance is kept across recompositions.
    RoadSectionInputField(
        title = stringResource(R.string.Community_Profile_User_Club),
        value = selectedClub.value,
        onClick = remember { { showClubsDropdown.value = true } }
    )
}
