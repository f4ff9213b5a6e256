/*
 * Previews GroupsIcon with no picture id and BLOCKED visibility, while isBookmarked keeps whatever
 * default the function declares.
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
        GroupsIcon(pictureId = null, visibility = Visibility.BLOCKED)
    }
}
