/*
 * Passes the selected users and groups to the view model's share, with group notification and the
 * notice both turned off.
 */
package com.garnorex.roads.route.detail

import androidx.compose.runtime.MutableState
import com.garnorex.roads.common.modal.SelectedEntities

internal class ShareToReceiversAction(
    private val shareReceivers: MutableState<SelectedEntities?>,
    private val viewModel: RouteDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        // A null selection means nothing was picked, so the call returns without sharing.
        val entities = shareReceivers.value ?: return

        viewModel.share(
            users = entities.users,
            groups = entities.groups,
            notifyGroups = false,
            showNotice = false
        )
    }
}
