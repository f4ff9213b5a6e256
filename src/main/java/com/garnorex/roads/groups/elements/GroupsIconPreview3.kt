/*
 * Previews GroupsIcon with no picture id, with the bookmark set and PRIVATE visibility, so both
 * settings appear in one render.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
@Preview
private fun GroupsIconPreview() {
    RoadsByPorscheTheme {
        GroupsIcon(pictureId = null, isBookmarked = true, visibility = Visibility.PRIVATE)
    }
}
