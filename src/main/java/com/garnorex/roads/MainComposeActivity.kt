/*
 * Runs the app's Compose UI inside one Hilt-injected activity and wires platform actions into it.
 * onCreate builds three callbacks (restart, notification-rationale check, nav controller
 * hand-off), then sets the content as the app theme wrapping the offline indicator wrapping the
 * root composable. That composable creates the nav controller and passes it back once through
 * onNavController, which lets onNewIntent route later deep-link URIs into the same graph. Screens
 * report top bar state, snackbar requests and location labels upward through callbacks given to
 * the nav host, while the bottom bar's visibility follows the current route. A legal acceptance
 * overlay is drawn above the whole scaffold.
 */
package com.garnorex.roads

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.garnorex.roads.common.connection.OfflineIndicator
import com.garnorex.roads.common.logging.LogManager
import com.garnorex.roads.common.navigation.host.PorscheRoadsNavHost
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.bottombar.BottomBarViewModel
import com.garnorex.roads.common.ui.bottombar.RoadsBottomBar
import com.garnorex.roads.common.ui.topbar.TopBar
import com.garnorex.roads.common.ui.topbar.TopBarViewModel
import com.garnorex.roads.setting.legal.LegalAcceptanceOverlay
import com.garnorex.roads.start.StartActivity
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainComposeActivity : Hilt_MainComposeActivity() {

    /**
     * Set from the root composable's first LaunchedEffect, so it stays null until then, and a deep
     * link arriving before that is not navigated.
     */
    private var _navController: NavHostController? = null

    @Inject
    lateinit var logManager: LogManager

    /**
     * With withLog, hands off to LogManager to mail the log; otherwise opens a plain mail draft to
     * the feedback address with a fixed subject, and the declared FileNotFoundException is left to
     * the caller.
     */
    @Throws(FileNotFoundException::class)
    private fun sendFeedback(withLog: Boolean) {
        if (withLog) {
            logManager.sendLogViaMail("app-feedback@mail.example", "Feedback")
        } else {
            val intent = Intent(
                Intent.ACTION_SENDTO,
                Uri.parse("mailto:app-feedback@mail.example?subject=Feedback")
            )
            intent.putExtra(
                Intent.EXTRA_EMAIL, arrayOf("app-feedback@mail.example")
            )
            // resolveActivity returns null when no app handles the mailto intent, so the method
            // returns quietly instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    private fun restart() {
        // CLEAR_TASK together with NEW_TASK wipes the current task, so StartActivity becomes the
        // only activity in it; finish then ends this instance explicitly.
        val startIntent = Intent(this, StartActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(startIntent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only intents carrying a data URI are navigated, and the graph must declare a matching
        // deep link or navigate(uri) throws IllegalArgumentException.
        intent.data?.let { uri ->
            _navController?.navigate(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prompts the user to install or update Google Play services when they are missing or
        // outdated; onResume repeats the check when the user comes back.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this)
        val onRestart: () -> Unit = { restart() }
        // Whether the notification permission rationale should be shown (Android 13+ only)
        val onRequestNotificationPermission: () -> Boolean = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // True only when the user has denied the permission before without blocking
                // further requests; below API 33 this permission does not exist, so the lambda
                // returns false.
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            } else false
        }
        // Captures the controller so onNewIntent, which runs outside composition, can reach it.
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

/**
 * Root composable: owns the nav controller and scaffold state, and receives every activity-level
 * action only as a lambda.
 */
@Composable
fun PorscheRoadsApp(
    onRestart: () -> Unit,
    onRequestNotificationPermission: () -> Boolean,
    onNavController: (NavHostController) -> Unit
) {
    // Both view models are scoped to the nearest ViewModelStoreOwner, here the activity, because
    // no back stack entry encloses this call.
    val topBarViewModel: TopBarViewModel = hiltViewModel()
    val bottomBarViewModel: BottomBarViewModel = hiltViewModel()


    val navController = rememberNavController()
    // Reads 0 until the LiveData emits its first value.
    val notificationCount by bottomBarViewModel.notificationCount.observeAsState(0)
    var topBarPadding by remember { mutableStateOf(0.dp) }

    var showBottomBar by remember { mutableStateOf(true) }
    // Written by screens through onLocationChange and passed to the bottom bar; null until a
    // screen reports one.
    var currentLocationLabel by remember { mutableStateOf<String?>(null) }

    val backStackEntry by navController.currentBackStackEntryAsState()

    // Routes not listed in ScreenRoute.Uris keep the bottom bar visible
    backStackEntry?.let { entry ->
        LaunchedEffect(entry.destination) {
            // The effect restarts only when the destination changes, not on every recomposition;
            // the route pattern string is compared against each Uris entry's uri.
            val route = entry.destination.route
            showBottomBar = ScreenRoute.Uris.entries.find { it.uri == route }?.showBottomBar ?: true
        }
    }

    // Runs once while the root stays composed: loads the notification count, then hands the
    // controller to the activity.
    LaunchedEffect(Unit) {
        bottomBarViewModel.refreshNotificationCount()
        onNavController(navController)
    }

    LaunchedEffect(backStackEntry) {
        // Back handling stays enabled only while the back stack holds entries.
        navController.enableOnBackPressed(navController.currentBackStack.value.isNotEmpty())
    }

    // Snackbar host for messages from screens
    val snackbarHostState = remember { SnackbarHostState() }
    // Tied to this composable, so pending snackbar coroutines are cancelled when it leaves
    // composition.
    val scope = rememberCoroutineScope()

    val currentDestination = navController.currentBackStackEntryAsState().value?.destination

    Box {
        // The top bar gets a back action only when an earlier back stack entry exists; on the
        // start destination it receives null.
        Scaffold(
            topBar = {
                TopBar(
                    viewModel = topBarViewModel,
                    backNavController = if (navController.previousBackStackEntry != null) {
                        { navController.navigateUp() }
                    } else null,
                )
            },
            bottomBar = {
                AnimatedVisibility(
                    visible = showBottomBar,
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = shrinkVertically(targetHeight = { 0 })
                ) {
                    // Slides in from its own height below and shrinks to zero height on exit, so
                    // the content area resizes along with it.
                    RoadsBottomBar(
                        currentDestination = currentDestination,
                        currentLocationLabel = currentLocationLabel,
                        notifications = notificationCount,
                        onClick = { navController.navigate(route = it.route) {
                                // Popping to the start destination with saveState, plus
                                // launchSingleTop and restoreState, keeps one stack per tab:
                                // reselecting a tab restores its saved stack instead of pushing a
                                // duplicate.
                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            }
                        }
                    )
                }
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
        ) { padding ->
            LaunchedEffect(Unit) {
                // Keyed on Unit, so this stores the top padding from the first composition of the
                // content only.
                topBarPadding = padding.calculateTopPadding()
            }

            val direction = LocalLayoutDirection.current
            // The bottom bar overlaps the content by 20dp while it is shown
            val adjustedPadding = remember(padding) {
                // With the bar shown and 80dp bottom padding, content gets 60dp and reaches under
                // the bar; with 12dp the result is clamped to 0dp rather than going negative.
                // Start and end are read with the layout direction because those sides are
                // relative.
                PaddingValues(
                    start = padding.calculateStartPadding(direction),
                    top = padding.calculateTopPadding(),
                    end = padding.calculateEndPadding(direction),
                    bottom = if (showBottomBar) maxOf(0.dp, padding.calculateBottomPadding() - 20.dp) else padding.calculateBottomPadding()
                )
            }

            // All communication from screens to the shell goes through these callbacks, and the
            // adjusted padding keeps screens clear of the top bar.
            PorscheRoadsNavHost(
                screenNavController = navController,
                onRestart = onRestart,
                onRequestNotificationPermission = onRequestNotificationPermission,
                onShowScreen = { state -> topBarViewModel.setState(state) },
                onShowSnackBar = { message, actionLabel, callback ->
                    scope.launch {
                        // showSnackbar suspends until the snackbar is dismissed or its action
                        // pressed, so the callback receives that SnackbarResult; a request made
                        // while another is showing waits its turn.
                        val result = snackbarHostState.showSnackbar(
                            message = message,
                            actionLabel = actionLabel
                        )
                        callback?.invoke(result)
                    }
                },
                onLocationChange = { location -> currentLocationLabel = location },
                modifier = Modifier.padding(adjustedPadding)
            )
        }

        // Placed after the Scaffold in the Box, so it draws on top of all scaffold content.
        LegalAcceptanceOverlay()

    }
}
