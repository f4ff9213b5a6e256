/*
 * Shows the users currently selected in a GroupThreadsViewModel as a horizontal row of round
 * avatars, each with a small close badge. SelectedUsersSlider observes the view model's
 * selectedUsers LiveData, so the row recomposes whenever the selection changes. Tapping an item
 * calls the view model's remove for that user, and the updated selection comes back through the
 * same LiveData. Two previews render the item layout with sample picture ids.
 */
package com.garnorex.roads.groups.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.groups.model.UserRole
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.groups.elements.UserIcon
import com.garnorex.roads.groups.viewmodel.GroupThreadsViewModel

@Composable
fun SelectedUsersSlider(groupThreadsViewModel: GroupThreadsViewModel, modifier: Modifier = Modifier) {
    // The initial value is an empty LinkedHashSet, so the row is empty until the LiveData first
    // emits.
    val selectedUsers by groupThreadsViewModel.selectedUsers.observeAsState(LinkedHashSet())
    Row(
        modifier = modifier.fillMaxWidth(1.0f),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        for (user in selectedUsers) {
            // A missing picture id is passed on as an empty string, not as null.
            val profilePictureId = user.profilePictureId ?: ""
            // Each lambda captures its own loop user, so tapping an item removes only that entry.
            SelectedUserItem(profilePictureId, onClick = { groupThreadsViewModel.remove(user) })
        }
    }
}

@Composable
fun SelectedUserItem(profilePictureId: String?, onClick: () -> Unit = {}) {
    // Because the outer Box is clickable, a tap anywhere on the item fires onClick, not only a tap
    // on the badge.
    Box(
        modifier = Modifier.clickable { onClick() }
    ) {
        // A 30 dp corner radius on a 60 dp square is half the side, so the border draws a full
        // circle.
        Box (
            Modifier
                .size(60.dp)
                .align(Alignment.BottomStart)
                .border(
                    width = 2.dp,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f),
                    shape = RoundedCornerShape(30.dp)
                ),
        ) {
            // The 4 dp padding keeps the avatar inside the 2 dp border ring.
            UserIcon(
                userRole = UserRole.NONE,
                profilePictureId = profilePictureId,
                modifier = Modifier
                    .fillMaxSize(1.0f)
                    .padding(4.dp)
                    .align(Alignment.Center))
        }
        // The badge sits at the avatar's top-right corner, and its background colour hides the
        // avatar beneath it.
        Column(
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.TopEnd)
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(20.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The icon has its own click handler with the same onClick, so the badge and the whole
            // item do the same thing.
            Icon(
                painterResource(id = R.drawable.ic_close_30),
                "",
                modifier = Modifier.clickable(enabled = true, onClick = onClick),
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun SelectedUserItemPreview() {
    RoadsByPorscheTheme {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            SelectedUserItem("Team")
            SelectedUserItem("j.doe")
        }
    }
}

@Composable
@Preview(showBackground = true)
fun SelectedUserItemPreviewDark() {
    RoadsByPorscheTheme {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            SelectedUserItem("Team")
            SelectedUserItem("j.doe")
        }
    }
}
