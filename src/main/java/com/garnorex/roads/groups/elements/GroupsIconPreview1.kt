/*
 * Previews GroupsIcon in the app theme with no picture id, leaving any other parameters at their
 * defaults.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
@Preview
private fun GroupsIconPreview() {
    RoadsByPorscheTheme {
        GroupsIcon(pictureId = null)
    }
}
