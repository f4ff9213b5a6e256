/*
 * Previews GroupsTagView with the same five tags. The function is private to this file, so its
 * name does not clash within the package.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Preview
@Composable
private fun GroupsTagViewPreview() {
    RoadsByPorscheTheme {
        GroupsTagView(tags = listOf("some", "cool", "tags", "for", "groups"))
    }
}
