package com.garnorex.roads.groups.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Previews the private-group option, with its icon, title, subtitle and call-to-action all taken
 * from resources.
 */
@Composable
@Preview
private fun GroupTypeSelectionButtonPreview() {
    RoadsByPorscheTheme {
        GroupTypeSelectionButton(
            icon = R.drawable.ic_private_group,
            title = R.string.Group_Visibility_Private,
            subtitle = R.string.Group_VisibilitySwitch_Private_Subtitle,
            cta = R.string.Group_VisibilitySwitch_Private_CTA,
        )
    }
}
