/*
 * Gives a design-time preview of GroupTypeSelectionButton in its private-group state, inside the
 * app theme.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Same private-group arguments; named apart from the public preview in GroupTypeSelectionButton.kt.
 */
@Composable
@Preview
private fun GroupTypeSelectionButtonPrivatePreview() {
    // The function is private, so it is visible only in this file, and the same name in other
    // files of the package does not clash.
    RoadsByPorscheTheme {
        GroupTypeSelectionButton(
            imageId = R.drawable.ic_private_group,
            titleId = R.string.Group_Visibility_Private,
            descriptionId = R.string.Group_VisibilitySwitch_Private_Subtitle,
            actionId = R.string.Group_VisibilitySwitch_Private_CTA,
        )
    }
}
