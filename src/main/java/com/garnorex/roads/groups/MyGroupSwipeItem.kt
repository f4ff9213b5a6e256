/*
 * Draws one swipeable row of the user's groups. The DTO is converted once per user and DTO into
 * display data for the icon, the details and the unread dot. Swipe gestures reach two callbacks
 * through a swipe-to-dismiss state that rejects every target value. While dragging, a red strip
 * shows an icon that matches the direction. Taps pass the raw DTO to onClick.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.groups.components.GroupDetailView
import com.garnorex.roads.groups.components.UnreadIndicator
import com.garnorex.roads.groups.elements.GroupsIcon
import com.garnorex.roads.groups.model.convertGroupDto

/**
 * One of my groups. Swiping from the start calls onSwipeStart, from the end onSwipeEnd; the row
 * springs back after either, since the list reloads from the view model. A null group (a paging
 * placeholder) draws nothing.
 */
@Composable
internal fun MyGroupSwipeItem(
    groupDTO: GroupDTO?,
    userId: String?,
    onSwipeStart: (GroupDTO) -> Unit,
    onSwipeEnd: (GroupDTO) -> Unit,
    onClick: (GroupDTO) -> Unit
) {
    // A placeholder returns before any state is created, so its list slot emits no layout.
    if (groupDTO == null) return
    // The conversion reruns only when the user id or the DTO changes.
    val group = remember(userId, groupDTO) { convertGroupDto(userId, groupDTO) }
    // The swipe state keeps its first callback, so the callback reads the group shown now.
    val shownGroupDTO by rememberUpdatedState(groupDTO)
    // confirmValueChange returns false for every value, so the state never settles on a dismissed
    // value.
    val state = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            when (value) {
                // Start-to-end passes the current DTO to onSwipeStart and end-to-start passes it
                // to onSwipeEnd. The settled case calls neither.
                SwipeToDismissBoxValue.StartToEnd -> onSwipeStart(shownGroupDTO)
                SwipeToDismissBoxValue.EndToStart -> onSwipeEnd(shownGroupDTO)
                SwipeToDismissBoxValue.Settled -> Unit
            }
            // Never stays dismissed: the row returns to its place.
            false
        }
    )
    // The background picks its side from the drag direction. For start-to-end it shows a star at
    // the start edge; any other direction, including settled, shows a crossed eye at the end edge.
    SwipeToDismissBox(
        state = state,
        backgroundContent = {
            val startToEnd = state.dismissDirection == SwipeToDismissBoxValue.StartToEnd
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(RoadsByPorscheTheme.colorScheme.brandRed)
                    .padding(horizontal = 20.dp),
                contentAlignment = if (startToEnd) Alignment.CenterStart else Alignment.CenterEnd
            ) {
                Icon(
                    painter = painterResource(if (startToEnd) R.drawable.ic_star else R.drawable.ic_eye_crossed),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.background
                )
            }
        }
    ) {
        // The row paints the theme background, so the red strip shows only where the row has slid
        // away.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
                .clickable { onClick(groupDTO) }
                .padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GroupsIcon(group.picture, group.isBookmarked, group.visibility)
            Spacer(modifier = Modifier.width(20.dp))
            // Weight 1 gives the details all the width not taken by the icon, the spacers and the
            // unread dot.
            GroupDetailView(group, RoadsByPorscheTheme.typography.subHeadlineBold, Modifier.weight(1f))
            // With zero or fewer unread messages, neither the 10 dp spacer nor the dot is added.
            if (group.unreadMessages > 0) {
                Spacer(modifier = Modifier.width(10.dp))
                UnreadIndicator()
            }
        }
    }
}
