/*
 * Renders the tracking block of settings as a titled section. It holds one button that navigates
 * the screen controller to the data export route, followed by a subtitle.
 */
package com.garnorex.roads.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.garnorex.roads.R
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.ui.RoadsSection
import com.garnorex.roads.common.ui.RoadsSectionButton
import com.garnorex.roads.common.ui.RoadsSectionSubtitle

internal class SettingsScreenTrackingItem(
    private val screenNavController: NavController,
) {
    /**
     * The subtitle comes after the button, so it reads as that button's footer.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        RoadsSection(
            title = stringResource(R.string.Settings_Tracking_Title),
            content = {
                RoadsSectionButton(
                    label = stringResource(R.string.Settings_App_Tracking_OpenUserExport),
                    onClick = { screenNavController.navigate(ScreenRoute.ExportData.route) },
                )
                RoadsSectionSubtitle(
                    label = stringResource(R.string.Settings_App_Tracking_OpenUserExport_Footer),
                )
            },
        )
    }
}
