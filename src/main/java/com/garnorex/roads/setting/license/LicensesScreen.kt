/*
 * Shows the licenses list inside the shared RoadsScreen frame under a localized title.
 */
package com.garnorex.roads.setting.license

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.screen.rememberTopBarState
import com.garnorex.roads.common.ui.topbar.TopBarState

@Composable
fun LicensesScreen(onShowScreen: (TopBarState?) -> Unit) {
  // The top bar state is passed back through onShowScreen, and the content is the prebuilt
  // singleton lambda.
  RoadsScreen(rememberTopBarState(stringResource(R.string.Settings_App_Info_Licenses_Title)), onShowScreen, ComposableSingletonsLicensesScreenKt.lambda_1)
}
