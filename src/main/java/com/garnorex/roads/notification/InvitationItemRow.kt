/*
 * Renders one row of the notification center's paged group-invitation list. The composable reads
 * the invitation at the given index from the paging items and, once it has loaded, passes its
 * group, sender and creation data to InvitationItemView. The confirm and cancel callbacks send the
 * invitation id back to the view model's accept and reject calls, so the view model owns every
 * resulting state change.
 */
package com.garnorex.roads.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.backend.invitation.model.GroupInvitationDTO
import com.garnorex.roads.groups.model.convertGroupDto
import com.garnorex.roads.notification.components.InvitationItemView
import com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel

/**
 * This class is responsible for displaying the invitation item in the notification center.
 *
 * @param items - the group invitations
 * @param viewModel - the notification center view model
 */
internal class InvitationItemRow(
    private val items: LazyPagingItems<GroupInvitationDTO>,
    private val viewModel: NotificationCenterViewModel
) {
    /**
     * Declared as an extension on LazyItemScope, so it can only be called inside a lazy list item
     * block.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Indexing LazyPagingItems returns null for a placeholder that has not loaded yet, and
            // the read also tells the paging library to load nearby pages.
            val invite = items[index]
            // A null item leaves the Column empty until its page arrives.
            invite?.let {
                // A missing author becomes an empty sender name rather than hiding the row.
                InvitationItemView(
                    group = convertGroupDto("", it.invitedTo),
                    senderName = invite.meta.creation.author?.displayName ?: "",
                    senderAvatar = invite.invitedTo.content.description?.text ?: "",
                    senderTimeStamp = invite.meta.creation.date,
                    onConfirm = { viewModel.acceptInvitation(invite.id) },
                    onCancel = { viewModel.rejectInvitation(invite.id) },
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .padding(horizontal = 20.dp),
                )
            }
        }
    }
}
