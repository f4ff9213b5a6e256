/*
 * Renders one row of the selected-entities list for a given index. It shows that entry with
 * animated placement and, on a remove click, passes the entry itself to onRemoveClick.
 */
package com.garnorex.roads.common.modal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SelectedEntityItemsLambda(
    private val items: List<SelectEntityData>,
    private val onRemoveClick: (SelectEntityData) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        val contact = items[index]
        return SelectedEntityItem(
            modifier = Modifier.animateItemPlacement(),
            data = contact,
            onRemoveClick = {
                onRemoveClick(contact)
            }
        )
    }
}
