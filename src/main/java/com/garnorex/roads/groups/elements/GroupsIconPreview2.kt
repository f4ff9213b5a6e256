/*
 * Previews GroupsIcon with no picture id and isBookmarked set to true, so the bookmarked state can
 * be seen.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Preview
@Composable
private fun GroupsIconPreview() {
    RoadsByPorscheTheme {
        GroupsIcon(pictureId = null, isBookmarked = true)
    }
}
