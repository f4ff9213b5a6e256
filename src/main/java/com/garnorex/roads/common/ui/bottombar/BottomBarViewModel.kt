/*
 * Hilt-provided view model that hands the bottom bar the notification manager's live count and a
 * suspending way to refresh it.
 */
package com.garnorex.roads.common.ui.bottombar

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garnorex.roads.notification.SystemNotificationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BottomBarViewModel @Inject constructor(
    private val systemNotificationManager: SystemNotificationManager
) : ViewModel() {
    val notificationCount: LiveData<Int> = systemNotificationManager.notificationCount

    /**
     * Returns whatever the manager's refresh yields, so a caller can use the number without
     * observing the LiveData.
     */
    suspend fun refreshNotificationCount(): Int = systemNotificationManager.refresh()
}
