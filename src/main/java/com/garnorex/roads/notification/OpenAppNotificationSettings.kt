/*
 * A no-argument callback that starts the system's per-app notification settings screen, naming
 * this app through the package-name extra.
 */
package com.garnorex.roads.notification

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system notification settings of this app.
 */
internal class OpenAppNotificationSettings(private val localContext: Context) : () -> Unit {
    override fun invoke() {
        localContext.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .apply {
                    // The settings screen reads this extra to choose which app's settings to show.
                    putExtra(Settings.EXTRA_APP_PACKAGE, localContext.packageName)
                }
        )
    }
}
