/*
 * Draws a group's header as a column: the group picture, then a row of at most two actions chosen
 * from the viewer's role and the group's visibility. The main button's label depends on that role.
 * Its click is handed to ShowThreadsOrJoin together with the view model, the row scope, the
 * threads callback and the PIN modal state. The share button's click goes to ShareGroupLink with
 * the context, the link string and the group state.
 */
package com.garnorex.roads.groups

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.common.ui.button.RoadsButton
import com.garnorex.roads.groups.elements.GroupsImage
import com.garnorex.roads.groups.elements.ShareButton
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.viewmodel.GroupDetailViewModel

/**
 * The group's picture and its main actions: members and owners open the threads, others join a
 * public group or enter the PIN of a protected one. Public groups and members can share the link.
 */
@Composable
internal fun GroupHeaderContent(
    headerAspectRatio: Float,
    groupState: State<GroupData?>,
    isMember: Boolean,
    isOwner: Boolean,
    horizontalPadding: Float,
    isPublicGroup: Boolean,
    detailViewModel: GroupDetailViewModel,
    onShowThreadsClicked: (GroupData) -> Unit,
    showPinModalState: MutableState<Boolean>,
    context: Context,
    shareLinkString: String,
) {
    Column {
        // The picture is read from groupState on each recomposition, so while the group is null a
        // null picture is passed.
        GroupsImage(groupState.value?.picture, headerAspectRatio)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null group gives a null visibility, which is not PRIVATE. So before data arrives,
            // a non-member still sees the subscribe button.
            val visibility = groupState.value?.visibility
            // A private group can only be entered by invitation, so non-members get no button.
            if (isMember || isOwner || visibility != Visibility.PRIVATE) {
                // Role wins over visibility. For example, an owner of a protected group sees the
                // message menu label, not the protected subscribe label.
                val title = when {
                    isMember || isOwner -> stringResource(R.string.Group_Action_Message_Menu)
                    visibility == Visibility.PROTECTED -> stringResource(R.string.Group_Action_SubscribeProtected)
                    else -> stringResource(R.string.Group_Action_Subscribe)
                }
                // Weight 1 lets the button take the row width left after the 60 dp share button
                // and the 10 dp gap.
                RoadsButton(
                    title = title,
                    modifier = Modifier.weight(1f),
                    onClick = ShowThreadsOrJoin(detailViewModel, this, onShowThreadsClicked, showPinModalState)
                )
            }
            // isPublicGroup comes from the caller, separate from groupState's visibility, so the
            // share button follows that flag alone for non-members.
            if (isPublicGroup || isMember || isOwner) {
                ShareButton(
                    modifier = Modifier.width(60.dp),
                    onClick = ShareGroupLink(context, shareLinkString, groupState)
                )
            }
        }
    }
}
