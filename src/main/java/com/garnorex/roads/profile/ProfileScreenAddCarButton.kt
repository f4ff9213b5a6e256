/*
 * Shows the profile's add-car action as an opaque hollow button with the cars-section title
 * string, passing clicks to the given callback.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.button.OpaqueHollowButton

@Composable
internal fun ProfileScreenAddCarButton(
    onAddCarClicked: () -> Unit
) = OpaqueHollowButton(
    label = stringResource(R.string.Profile_Section_Cars_Button_Title),
    onClick = onAddCarClicked
)
