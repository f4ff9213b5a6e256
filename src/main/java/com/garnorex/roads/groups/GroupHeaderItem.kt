/*
 * Composes a group screen's header as a lazy-list item in two rows, both indented by the caller's
 * padding. The first row holds the group name and an optional status icon; the second holds the
 * location and the member count. The icon choice rests on flags fixed at construction, while
 * masking reads visibility and role from the observed group state on each recomposition.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.backend.groups.model.UserRole
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.theme.swipePetrolDark
import com.garnorex.roads.groups.model.GroupData

class GroupHeaderItem(
    private val horizontalPadding: Dp,
    private val isProtectedGroup: Boolean,
    private val isMember: Boolean,
    private val isPrivateGroup: Boolean,
    private val groupState: State<GroupData?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The fixed 22dp height keeps the row the same whether or not the 20dp icon is present.
        Row(
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .height(22.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = groupState.value?.name ?: "",
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.headline,
            )
            // Protected is tested first, so a group also flagged private gets the lock only for
            // members and no icon for non-members. The private icon appears only when the group is
            // not protected.
            when {
                isProtectedGroup -> {
                    if (isMember) {
                        Icon(
                            painter = painterResource(R.drawable.ic_lock_circle_bg),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp),
                            tint = RoadsByPorscheTheme.colorScheme.brandRed
                        )
                    }
                }
                isPrivateGroup -> {
                    Icon(
                        painter = painterResource(R.drawable.ic_private_colored),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = swipePetrolDark,
                    )
                }
            }
        }
        // A 2dp gap separates the name row from the location row.
        Spacer(Modifier.height(2.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            var location = groupState.value?.location ?: ""
            // A null member count becomes an empty string, not zero.
            var members = groupState.value?.numMembers?.toString() ?: ""
            // Masking sits inside this check, so with an empty location no location view or spacer
            // is drawn and the real member count is still passed on.
            if (location.isNotEmpty()) {
                // Non-members of a protected group see masked location and member count
                if (groupState.value?.visibility == Visibility.PROTECTED &&
                    groupState.value?.role == UserRole.NONE) {
                    members = "*****"
                    location = "*****"
                }
                LocationView(location)
                Spacer(Modifier.width(5.dp))
            }
            MembersCounterView(members)
        }
        // Trailing 20dp gap, the same spacing the other group items leave below themselves.
        Spacer(Modifier.height(20.dp))
    }
}
