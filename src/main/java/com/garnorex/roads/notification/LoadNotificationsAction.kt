/*
 * Wraps the view model's load call as a plain no-argument callback that always passes false.
 */
package com.garnorex.roads.notification

import com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel

internal class LoadNotificationsAction(private val viewModel: NotificationCenterViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.load(false)
    }
}
