/*
 * Composes a group's tag list as a lazy-list item, passing the tags fixed at construction to the
 * tag view.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garnorex.roads.groups.elements.GroupsTagView

class TagsItem(
    private val tags: List<String>,
    private val horizontalPadding: Dp
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The bottom padding sits inside the modifier instead of a separate Spacer, giving the
        // same 20dp gap as the other items.
        GroupsTagView(
            tags = tags,
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .padding(bottom = 20.dp),
        )
    }
}
