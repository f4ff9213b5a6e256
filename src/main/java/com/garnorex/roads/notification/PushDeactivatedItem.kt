/*
 * Shows the push-deactivated notice as a lazy list item. When the notice's action fires, it opens
 * the system notification settings for this app.
 */
package com.garnorex.roads.notification

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * This class is responsible for displaying the push deactivated item in the notification center
 */
internal class PushDeactivatedItem(
    private val localContext: Context
) {
    /**
     * The trailing lambda is the notice's action callback. It builds the same settings intent as
     * OpenAppNotificationSettings.
     */
    @Composable
    operator fun LazyItemScope.invoke() = PushDeactivatedNotice(
        modifier = Modifier.padding(horizontal = 20.dp).padding(top = 20.dp)
    ) {
        localContext.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, localContext.packageName)})
    }
}
