package com.garnorex.roads.route.detail

import androidx.compose.runtime.MutableState
import com.garnorex.roads.common.modal.SelectedEntities

internal class ShareToReceiversEditableAction(
    private val shareReceivers: MutableState<SelectedEntities?>,
    private val viewModel: RouteDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        // Does nothing when nothing is selected. It differs from ShareToReceiversAction only by
        // sending notifyGroups = true.
        val entities = shareReceivers.value ?: return

        viewModel.share(
            users = entities.users,
            groups = entities.groups,
            notifyGroups = true,
            showNotice = false
        )
    }
}
