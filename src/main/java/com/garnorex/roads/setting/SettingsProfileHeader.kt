/*
 * Header row for the settings screen, built from the account LiveData of SettingsViewModel. A tap
 * navigates to the profile route, passing the profile id and an editable flag.
 */
package com.garnorex.roads.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.ProfileImage

/**
 * The signed-in user's picture, display name and handle. A tap opens the own profile, editable.
 * Shows nothing until the settings view model has loaded the account.
 */
@Composable
fun SettingsProfileHeader(navController: NavController, modifier: Modifier = Modifier) {
    // hiltViewModel returns the view model of the nearest ViewModelStoreOwner, so this header
    // shares that instance with other callers under the same owner.
    val settingsViewModel = hiltViewModel<SettingsViewModel>()
    val account = settingsViewModel.account.observeAsState()
    // If the account, the primary profile or the public profile is null, the function returns
    // before the Row is emitted. observeAsState recomposes when the LiveData later emits, and the
    // header then appears.
    val profile = account.value?.primaryProfile?.publicProfile ?: return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // The editable flag is passed as the string "true" next to the profile id, both as
                // name-value pairs.
                navController.navigate(
                    ScreenRoute.Profile.withParams(listOf("profileId" to profile.id, "editable" to "true"))
                )
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfileImage(pictureId = profile.profilePictureId, maxWidth = 60.dp, modifier = Modifier.size(60.dp))
        Spacer(modifier = Modifier.width(15.dp))
        Column {
            // A null display name shows as empty text, so the handle line keeps its place below
            // it.
            Text(
                text = profile.displayName ?: "",
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.subHeadlineBold,
            )
            // The handle line is left out when the handle is null. A handle "road" shows as
            // "@road" at 60% opacity.
            profile.handle?.let {
                Text(
                    text = "@$it",
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                    style = RoadsByPorscheTheme.typography.caption1,
                )
            }
        }
    }
}
