/*
 * Decides where the app opens once the start screen asks for the dashboard. A non-empty "link_v1"
 * notification payload in the intent extras takes priority; otherwise a data URI with the expected
 * host is tried; otherwise the main activity opens. Both values are read from the launching intent
 * before the screen is shown. On every path this activity finishes, either after a successful open
 * or through the fallback that starts the main activity.
 */
package com.garnorex.roads.start

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.MainComposeActivity
import com.garnorex.roads.common.connection.OfflineIndicator
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.util.DeepLinkUtil
import com.garnorex.roads.notification.SystemNotificationManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {
    /**
     * Injected by Hilt, so it can only be used after super.onCreate has run.
     */
    @Inject lateinit var systemNotificationManager: SystemNotificationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val notificationPayload =
            intent
                ?.getExtras()
                ?.getString("link_v1")
        val deepLink = intent?.getData()

        // Shared fallback used whenever routing fails or there is nothing to route. It finishes
        // this activity so Back does not return to the start screen.
        val goToDashboard: () -> Unit = {
            val intent = Intent(this, MainComposeActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Runs in lifecycleScope, so its suspending calls are cancelled if the activity is
        // destroyed.
        val onShowDashboard: () -> Unit = {
            lifecycleScope.launch {
                if (notificationPayload != null && notificationPayload.isNotEmpty()) {
                    try {
                        // The payload must have the shape {"data":{"id":...}}. Bad JSON or a
                        // missing key throws, and the catch below then falls back to the
                        // dashboard.
                        val notificationId =
                            JSONObject(notificationPayload).getJSONObject("data").getString("id")
                        val notificationDetailsDto =
                            systemNotificationManager.getNotification(notificationId)
                        val notificationDetails = notificationDetailsDto?.details
                        if (notificationDetailsDto == null || notificationDetails == null) {
                            L.e { "Error handling notification. Missing notification details." }
                            goToDashboard()
                            return@launch
                        }

                        // mark as read
                        systemNotificationManager.markNotificationAsRead(
                            if (notificationDetailsDto.status.stacked) notificationDetailsDto.status.stackId
                            else notificationDetailsDto.id
                        )

                        // The notification was marked as read above, before this opening attempt.
                        // A stacked notification is marked by its stackId and any other by its own
                        // id. If the opener returns false, the dashboard opens instead.
                        if (
                            DeepLinkUtil.openForNotification(
                                context = this@StartActivity,
                                notificationDetailsDTO = notificationDetails
                            )
                        ) {
                            finish()
                        } else {
                            goToDashboard()
                        }
                    } catch (e: Exception) {
                        // Rethrowing keeps coroutine cancellation working, so it is not logged as
                        // an error or turned into navigation.
                        if (e is CancellationException) throw e
                        L.e(e) { "Error handling notification." }
                        goToDashboard()
                    }
                } else if (deepLink?.host != null && deepLink.host == "deeplink.example") {
                    // This branch runs only when there is no notification payload. The URI is
                    // handed on as is.
                    if (
                        DeepLinkUtil.openForContentUri(
                            context = this@StartActivity,
                            uri = deepLink,
                        )
                    ) {
                        finish()
                    } else {
                        goToDashboard()
                    }
                } else {
                    L.i { "No pending notification payloads or deep links. Going to dashboard." }
                    goToDashboard()
                }
            }
        }

        // Nothing is routed until StartScreen calls onShowDashboard.
        setContent {
            RoadsByPorscheTheme {
                OfflineIndicator { StartScreen(modifier = Modifier.fillMaxSize(), onShowDashboard) }
            }
        }
    }
}
