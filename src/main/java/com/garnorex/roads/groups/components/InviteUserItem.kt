/*
 * Renders one row of a user invite list as a fixed-height column holding a hairline spacer, a
 * content row and a divider. The content row puts the avatar and the name and handle stack at the
 * start and a checkbox at the end. The checkbox's state comes only from `selected`, and no click
 * callback is taken, so the caller owns toggling. The caller's modifier is applied before the
 * width and height constraints.
 */
package com.garnorex.roads.groups.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garnorex.roads.backend.groups.model.UserRole
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCheckBox
import com.garnorex.roads.groups.elements.UserIcon

@Composable
fun InviteUserItem(
    displayName: String,
    profilePictureId: String?,
    handle: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // With a fixed 70 dp height and SpaceBetween, the 1 dp spacer sits at the top, the divider at
    // the bottom, and the content row gets equal gaps above and below.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .height(70.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(1.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The icon always receives UserRole.NONE, whatever role the invited user may have,
                // and a null profilePictureId is passed through unchanged.
                UserIcon(
                    userRole = UserRole.NONE,
                    profilePictureId = profilePictureId,
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // User display name
                    Text(
                        text = displayName,
                        style = RoadsByPorscheTheme.typography.subHeadlineBold,
                        color = MaterialTheme.colorScheme.onBackground,
                    )
                    // User handle
                    Text(
                        text = "@$handle",
                        style = RoadsByPorscheTheme.typography.subHeadline,
                        color = MaterialTheme.colorScheme.onBackground,
                    )
                }
            }
            // The outer row's SpaceBetween pushes this checkbox to the far end, opposite the
            // avatar group.
            RoadsCheckBox(checked = selected)
        }
        // Uses black at 15% alpha, fixed regardless of the colour scheme, unlike the text colours
        // above.
        HorizontalDivider(
            thickness = 1.dp,
            color = Color.Black.copy(alpha = 0.15f),
        )
    }
}

@Composable
@Preview(showBackground = true)
fun InviteUserItemPreview() {
    RoadsByPorscheTheme {
        // Shows the selected state with a checked box and no profile picture id.
        InviteUserItem(displayName = "Alex Example", profilePictureId = null, handle = "alex", selected = true)
    }
}

@Composable
@Preview(showBackground = true)
fun InviteUserItemPreviewDark() {
    RoadsByPorscheTheme {
        // Same data with selected set to false, so the checkbox renders unchecked.
        InviteUserItem(displayName = "Alex Example", profilePictureId = null, handle = "alex", selected = false)
    }
}
