/*
 * Handles the primary group action: members open the threads, while non-members either join a
 * public group directly or open the PIN modal for a protected one.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.backend.groups.model.UserRole
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.viewmodel.GroupDetailViewModel

internal class ShowThreadsOrJoin(
    private val detailViewModel: GroupDetailViewModel,
    private val thisRow: RowScope,
    private val onShowThreadsClicked: (GroupData) -> Unit,
    private val showPinModal: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Does nothing while the group has not loaded.
        detailViewModel.group.value?.let { group ->
            if (group.role == UserRole.NONE) {
                when (group.visibility) {
                    // Joins with the group id; if the id is null, logs an error instead.
                    Visibility.PUBLIC -> group.groupId?.let(detailViewModel::join)
                        ?: L.e { "No group ID when trying to join group" }

                    // Protected groups open the PIN modal instead of joining here; other
                    // visibilities do nothing for non-members.
                    Visibility.PROTECTED -> showPinModal.value = true
                    else -> {
                        // no-op
                    }
                }
            } else {
                onShowThreadsClicked(group)
            }
        }
    }
}
