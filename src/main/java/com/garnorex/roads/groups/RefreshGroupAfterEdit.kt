/*
 * Closes the edit modal, then schedules a reload of the edited group's data on the main thread.
 */
package com.garnorex.roads.groups

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.viewmodel.GroupDetailViewModel

internal class RefreshGroupAfterEdit(
    private val showEditModal: MutableState<Boolean>,
    private val group: GroupData,
    private val detailViewModel: GroupDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        showEditModal.value = false

        // Refresh the group data 1.5 seconds after the edit modal closes.
        Handler(Looper.getMainLooper()).postDelayed({
            // Posted to the main looper, so the refresh runs on the main thread; a null group id
            // is passed as an empty string.
            detailViewModel.refreshGroupData(group.groupId.orEmpty())
        }, 1500)
    }
}
