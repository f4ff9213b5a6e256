/*
 * Builds the settings screen's lazy list as a callable that takes a LazyListScope and adds rows in
 * a fixed order: legal links, profile header, a profile section, tracking, feedback and logout.
 * Buttons here never delete or log out directly; they only set the shared MutableState flags
 * passed in, and the holder of those flags decides which dialog or modal to show. Loading
 * indicators read uiState, so they follow the view model's progress.
 */
package com.garnorex.roads.setting

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.RoadsSection
import com.garnorex.roads.common.ui.RoadsSectionButton
import com.garnorex.roads.common.ui.RoadsSectionInfoField
import com.garnorex.roads.setting.legal.LegalDocumentVariant

internal class SettingsLazyListContent(
    private val onLegalClicked: (LegalDocumentVariant) -> Unit,
    private val showCaliforniaPrivacyPolicy: Boolean,
    private val uriHandler: UriHandler,
    private val screenNavController: NavController,
    private val uiState: State<SettingsUIState>,
    private val showFirstDeleteDialog: MutableState<Boolean>,
    private val showFeedbackModal: MutableState<Boolean>,
    private val showLogoutDialog: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    /**
     * Each item call adds one row, so the order of these calls is the order on screen.
     */
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item {
                // The legal and tracking builders return a function that is applied at once to
                // this item's scope.
                SettingsScreenLegalItem(
                    onLegalClicked = onLegalClicked,
                    showCaliforniaPrivacyPolicy = showCaliforniaPrivacyPolicy,
                    uriHandler = uriHandler,
                )(this)
            }
            item {
                SettingsProfileHeader(navController = screenNavController)
            }
            item {
                RoadsSection(title = stringResource(id = R.string.Settings_Profile_Info_Title)) {
                    // Close account only opens the first of two confirmations. remember keeps one
                    // action instance across recompositions, and isLoading reflects
                    // isDeletingAccount.
                    RoadsSectionButton(
                        label = stringResource(id = R.string.Settings_App_CloseAccount_Button),
                        isLoading = uiState.value.isDeletingAccount,
                        onClick = remember { ShowFirstDeleteDialogAction(showFirstDeleteDialog) },
                    )
                    // This action is not wrapped in remember, so a new instance is created on each
                    // recomposition.
                    RoadsSectionButton(
                        label = stringResource(id = R.string.Settings_App_Info_Licenses_Button_Title),
                        onClick = LicensesNavigationAction(screenNavController),
                    )
                    // Version and build are fixed literals here, so they have to be edited by hand
                    // to change what is shown.
                    RoadsSectionInfoField(
                        label = stringResource(id = R.string.Settings_App_Info_Version),
                        text = "1.0.3.111",
                    )
                    RoadsSectionInfoField(
                        label = stringResource(id = R.string.Settings_App_Info_Build),
                        text = "111",
                    )
                }
            }
            item {
                SettingsScreenTrackingItem(screenNavController)(this)
            }
            item {
                // Feedback only raises its flag and has no loading state.
                SettingsStandaloneButton(
                    label = stringResource(id = R.string.General_Feedback),
                    onClick = remember { { showFeedbackModal.value = true } },
                )
            }
            item {
                // Logout opens its confirmation dialog first, and its spinner follows
                // isLoggingOut.
                SettingsStandaloneButton(
                    label = stringResource(id = R.string.General_Logout),
                    isLoading = uiState.value.isLoggingOut,
                    onClick = remember { { showLogoutDialog.value = true } },
                )
            }
        }
    }
}
