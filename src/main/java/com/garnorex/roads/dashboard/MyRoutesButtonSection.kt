/*
 * Dashboard section that draws a hollow button with the more-routes label and calls the given
 * callback when it is pressed.
 */
package com.garnorex.roads.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.button.OpaqueHollowButton

/**
 * Dashboard scroll section.
 */
class MyRoutesButtonSection(
    private val onMyRoutesClicked: () -> Unit
) {

    /**
     * This is a RowScope extension, so it can only be invoked inside a Row.
     */
    @Composable
    operator fun RowScope.invoke() {
        OpaqueHollowButton(
            label = stringResource(id = R.string.Dashboard_Section_MoreRoutes_Button_Title),
            onClick = onMyRoutesClicked
        )
    }

}
