/*
 * Draws one row of a paged result list inside a lazy list. While the list refreshes, the row shows
 * a loading placeholder; otherwise it shows whatever the supplied factory builds from the item.
 */
package com.garnorex.roads.common.modal

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/** Renders one result row, followed by a divider unless it is the last row. */
internal class SelectEntityResultItemContent(
    private val items: LazyPagingItems<Any>,
    private val factory: @Composable (Any) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Indexing LazyPagingItems returns null for a placeholder that is not yet loaded, and the
        // read can prompt more loading; a null row draws nothing, not even a divider.
        val item = items[index]
        if (item != null) {
            // During a full refresh, an item that is already present is drawn as the loading
            // placeholder instead.
            if (items.loadState.refresh is LoadState.Loading) {
                SelectEntityLoadingItem()
            } else {
                factory(item)
            }
            // With itemCount 5, indexes 0 to 3 get a divider and index 4 does not.
            if (index < items.itemCount - 1) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    color = if (isSystemInDarkTheme()) {
                        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)
                    } else {
                        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.15f)
                    },
                )
            }
        }
    }
}
