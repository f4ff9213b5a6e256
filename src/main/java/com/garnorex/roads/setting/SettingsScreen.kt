/*
 * Builds the settings screen. It asks a Hilt-provided view model to load the account and shows a
 * centered spinner until an account arrives. Once an account is present, it lists the settings
 * entries and hosts the confirmation dialogs. Whether each dialog, the idle-loader overlay and the
 * feedback sheet is visible is held in a remembered boolean that lives in this composable, not in
 * the view model. The list content and the dialog actions flip these booleans. Deleting the
 * account takes two dialogs in a row, and a restart flag in the view model's UI state hands
 * control back to the caller. A full-width button that ignores taps while loading and a generic
 * confirmation dialog with default labels round out the file.
 */
package com.garnorex.roads.setting

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.garnorex.roads.R
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.screen.rememberTopBarState
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.IdleLoaderOverlay
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.setting.feedback.FeedbackModal
import com.garnorex.roads.setting.legal.LegalDocumentVariant
import java.util.Locale
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    screenNavController: NavController,
    onShowScreen: (TopBarState?) -> Unit,
    onRestartRequested: () -> Unit
) {
    val settingsViewModel = hiltViewModel<SettingsViewModel>()
    // Kept as a State object rather than its value, so the list content reads the current UI state
    // itself and recomposes on each emission.
    val uiState = settingsViewModel.uiState.collectAsState()
    // The value starts as null until the LiveData emits, and that null is what keeps the spinner
    // branch below on screen.
    val accountState = settingsViewModel.account.observeAsState()
    val context = LocalContext.current
    val config: Configuration = LocalConfiguration.current
    // Index 0 is the configuration's primary locale. For example, en_US gives "US", which matches
    // Locale.US's country, so the flag is true, while en_GB gives "GB" and the flag is false.
    // Because the remember is keyed on the country, the check only runs again when the country
    // changes.
    val locale: Locale = config.locales[0]
    val showCaliforniaPrivacyPolicy = remember(locale.country) { locale.country == Locale.US.country }
    // This scope is tied to this composition, so coroutines launched from it end when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val uriHandler = LocalUriHandler.current

    val showFirstDeleteDialog = remember { mutableStateOf(false) }
    val showFinalDeleteDialog = remember { mutableStateOf(false) }
    val showFeedbackModal = remember { mutableStateOf(false) }
    val showLogoutDialog = remember { mutableStateOf(false) }
    val showIdleLoader = remember { mutableStateOf(false) }

    val topBarState = rememberTopBarState(stringResource(R.string.Settings_Title))
    // Passing true skips the partially expanded state, so the feedback sheet opens fully expanded.
    val sheetState = rememberModalBottomSheetState(true)
    // Each tap launches its own coroutine on the screen scope and passes the idle-loader flag
    // along with the chosen document variant.
    val onLegalClicked: (LegalDocumentVariant) -> Unit = { legalVariant: LegalDocumentVariant ->
        coroutineScope.launch {
            showLegalDocument(context, legalVariant, showIdleLoader)
        }
    }

    // With the Unit key, the account loads once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        settingsViewModel.loadAccount()
    }

    // The effect only enters composition while the flag is true, and its Unit key runs the
    // callback once per entry. If the flag turns false and then true again, the effect leaves and
    // re-enters composition, so the callback runs again.
    if (uiState.value.restartRequested) {
        LaunchedEffect(Unit) {
            // Executes once the VM is ready, such that application can be restarted.
            onRestartRequested()
        }

    }

    RoadsScreen(topBarState, onShowScreen) {
        // A non-null account shows the list and dialogs; a null account falls through to the
        // spinner.
        accountState.value?.let { account ->
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 30.dp),
                verticalArrangement = Arrangement.spacedBy(40.dp)
            ) {
                // This call returns a function, which is then applied to this LazyColumn's scope
                // to add the rows. Both UI state and the dialog and sheet flags are passed in, so
                // rows can open the dialogs and the sheet.
                SettingsLazyListContent(
                    onLegalClicked,
                    showCaliforniaPrivacyPolicy,
                    uriHandler,
                    screenNavController,
                    uiState, showFirstDeleteDialog, showFeedbackModal, showLogoutDialog
                )(this)
            }

            // This is the first of the two deletion steps. Its confirm action receives both its
            // own flag and the final dialog's flag, and it never touches the view model.
            SettingsConformationDialog(
                title = stringResource(R.string.Settings_App_CloseAccount_Confirmation_Title),
                text = stringResource(R.string.Settings_App_CloseAccount_Confirmation_Message),
                show = showFirstDeleteDialog.value,
                onConfirm = FirstDeleteConfirmAction(showFirstDeleteDialog, showFinalDeleteDialog),
                onCancel = DismissFirstDeleteDialog(showFirstDeleteDialog),
            )

            // This is the second deletion step, and the only deletion dialog whose confirm action
            // receives the view model.
            SettingsConformationDialog(
                title = stringResource(R.string.Settings_App_CloseAccount_Confirmation_Title),
                text = stringResource(R.string.Settings_App_CloseAccount_Confirmation_FinalMessage),
                show = showFinalDeleteDialog.value,
                onConfirm = FinalDeleteConfirmAction(settingsViewModel, showFinalDeleteDialog),
                onCancel = DismissFinalDeleteDialog(showFinalDeleteDialog),
            )

            // The logout confirm action also receives the context, alongside the view model and
            // its own flag.
            SettingsConformationDialog(
                title = stringResource(R.string.Settings_App_Logout_Confirmation_Title),
                text = stringResource(R.string.Settings_App_Logout_Confirmation_Message),
                show = showLogoutDialog.value,
                onConfirm = LogoutConfirmAction(settingsViewModel, context, showLogoutDialog),
                onCancel = DismissLogoutDialog(showLogoutDialog),
            )
        } ?: run {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                RoadsCircularProgressIndicator()
            }
        }
    }

    if (showIdleLoader.value) {
        // Dismissing the overlay first hides it, then cancels the scope's running work.
        IdleLoaderOverlay(onDismissRequest = {
            showIdleLoader.value = false
            if (coroutineScope.isActive) {
                // Cancelling ends every coroutine launched from this scope, including a
                // legal-document acceptance still running, while the scope itself stays usable;
                // the isActive check skips this once the scope itself has ended.
                coroutineScope.coroutineContext.cancelChildren()
            }
        })
    }

    // The sheet is composed only while its flag is set, and its own dismiss callback clears that
    // flag.
    if (showFeedbackModal.value) {
        FeedbackModal(onDismiss = { showFeedbackModal.value = false }, sheetState)
    }
}

/**
 * The row stays clickable while loading, but taps are dropped, and a spinner appears after the
 * chevron.
 */
@Composable
fun SettingsStandaloneButton(label: String, isLoading: Boolean = false, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                if (!isLoading) {
                    onClick()
                }
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.subHeadlineBold,
        )
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right_settings),
            contentDescription = "",
            modifier = Modifier.padding(start = 15.dp),
        )
        if (isLoading) {
            Box(
                modifier = Modifier.padding(start = 15.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                RoadsCircularProgressIndicator()
            }
        }
    }
}

/**
 * When show is false, nothing is composed. None of the buttons hide the dialog themselves, so
 * callers have to reset their visibility flag inside onConfirm and onCancel.
 */
@Composable
fun SettingsConformationDialog(
    title: String,
    text: String,
    confirmLabel: String? = null,
    cancelLabel: String? = null,
    show: Boolean = false,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Back presses and taps outside the dialog go to onCancel, so they behave the same as pressing
    // the cancel button.
    if (show) AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            Box(
                modifier = Modifier
                    .clickable { onConfirm() }
                    .padding(10.dp),
                contentAlignment = Alignment.Center
            ) {
                // A null confirmLabel falls back to the shared confirm string. Cancel falls back
                // to its shared string in the same way.
                Text(
                    text = confirmLabel ?: stringResource(R.string.General_Confirm),
                    color = MaterialTheme.colorScheme.onBackground
                )
            }
        },
        dismissButton = {
            Box(
                modifier = Modifier
                    .clickable { onCancel() }
                    .padding(10.dp),
                contentAlignment = Alignment.Center

            ) {
                Text(
                    text = cancelLabel ?: stringResource(R.string.General_Cancel),
                    color = MaterialTheme.colorScheme.onBackground
                )
            }
        },
        title = {
            Text(title, color = MaterialTheme.colorScheme.onBackground)
        },
        text = {
            Text(text, color = MaterialTheme.colorScheme.onBackground)
        },
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = 0.dp
    )
}
