/*
 * Previews GroupsTagView in the app theme with a fixed list of five short tags, so several tags
 * can be seen in one layout.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
@Preview
private fun GroupsTagViewPreview() {
    RoadsByPorscheTheme {
        GroupsTagView(tags = listOf("some", "cool", "tags", "for", "groups"))
    }
}
