/*
 * Wraps an activity result launcher as a plain Intent callback that launches each intent it
 * receives.
 */
package com.garnorex.roads.start.onboarding.stage.baseinfo

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal class LogoutIntentLauncher(
    private val logoutResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : (Intent) -> Unit {
    /**
     * The result arrives at the launcher's own registered callback, not here.
     */
    override fun invoke(intent: Intent) {
        logoutResultLauncher.launch(intent)
    }
}
