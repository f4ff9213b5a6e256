package com.garnorex.roads.notification

import com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel

/**
 * Wraps the view model's mark-everything-as-read call as a callback that takes no arguments.
 */
internal class MarkAllAsReadAction(
    private val viewModel: NotificationCenterViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.markEverythingAsRead()
    }
}
