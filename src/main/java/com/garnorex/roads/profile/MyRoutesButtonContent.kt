/*
 * Renders the profile's routes entry as a hollow button with a localized title and passes taps
 * straight to the supplied callback.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.button.OpaqueHollowButton

internal class MyRoutesButtonContent(
    private val onMyRoutesClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        OpaqueHollowButton(
            label = stringResource(R.string.Profile_Section_Routes_Button_Title),
            onClick = onMyRoutesClick
        )
    }
}
