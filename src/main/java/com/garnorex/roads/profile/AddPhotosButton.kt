/*
 * Renders the photos-section button as an opaque hollow button with a localized title, and
 * forwards taps unchanged to the given callback.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.button.OpaqueHollowButton

@Composable
internal fun AddPhotosButton(onAddImageClicked: () -> Unit) {
    OpaqueHollowButton(
        label = stringResource(id = R.string.Profile_Section_Photos_Button_Title),
        onClick = onAddImageClicked,
    )
}
