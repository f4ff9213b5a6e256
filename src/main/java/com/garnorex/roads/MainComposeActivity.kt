package com.garnorex.roads

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.app.ActivityCompat
import androidx.navigation.NavHostController
import com.google.android.gms.common.GoogleApiAvailability
import com.garnorex.roads.common.connection.OfflineIndicator
import com.garnorex.roads.common.logging.LogManager
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.start.StartActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileNotFoundException
import javax.inject.Inject

@AndroidEntryPoint
class MainComposeActivity : Hilt_MainComposeActivity() {

    /**
     * Stays null until the composable hands over its controller, so a deep link that arrives
     * earlier is dropped.
     */
    private var _navController: NavHostController? = null

    @Inject
    lateinit var logManager: LogManager

    @Throws(FileNotFoundException::class)
    private fun sendFeedback(dialog: Boolean) {
        // True sends the collected log by mail; false opens a plain feedback mail.
        if (dialog) {
            logManager.sendLogViaMail("app-feedback@mail.example", "Feedback")
        } else {
            val intent = Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("mailto:app-feedback@mail.example?subject=Feedback")
            )
            intent.putExtra(
                Intent.EXTRA_EMAIL, arrayOf("app-feedback@mail.example")
            )
            // Starts only if some app handles mailto, which avoids ActivityNotFoundException;
            // otherwise nothing happens.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    private fun restart() {
        val startIntent = Intent(this, StartActivity::class.java).apply {
            // Clears the whole task so StartActivity becomes the only activity. finish() then ends
            // this one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(startIntent)
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.data?.let { uri ->
            _navController?.navigate(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prompts the user to install or update Google Play services when they are missing.
        // onResume repeats the check, so returning from that prompt checks again.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this)
        val onRestart: () -> Unit = { restart() }
        // Whether the notification permission rationale should be shown (Android 13+ only)
        val onRequestNotificationPermission: () -> Boolean = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            } else false
        }
        val onNavController: (NavHostController) -> Unit = { _navController = it }
        setContent {
            RoadsByPorscheTheme {
                OfflineIndicator {
                    PorscheRoadsApp(
                        onRestart,
                        onRequestNotificationPermission,
                        onNavController
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this)
    }
}
