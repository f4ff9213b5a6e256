/*
 * Draws one paged group owner, found by its list index, as the shared GroupMemberView with role
 * fixed to OWNER. The profile supplies the picture id, name and handle. The owner paging items and
 * the padding are held from construction, and the list passes the index on each call.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.garnorex.roads.backend.groups.model.UserRole
import com.garnorex.roads.backend.groups.model.response.GroupMemberDTO

class GroupOwnerItem(
    private val groupOwnerItems: LazyPagingItems<GroupMemberDTO>,
    private val horizontalPadding: Dp
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // Reading LazyPagingItems by index records the access and may start loading more
            // pages. A null result, such as an unloaded placeholder, leaves this slot empty.
            groupOwnerItems[index]?.let { groupListDTO ->
                GroupMemberView(
                    role = UserRole.OWNER,
                    pictureId = groupListDTO.profile.profilePictureId,
                    name = groupListDTO.profile.displayName,
                    handle = groupListDTO.profile.handle,
                    modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 0.dp)
                )
            }
        }
    }
}
