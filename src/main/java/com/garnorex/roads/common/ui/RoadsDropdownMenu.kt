/*
 * Shows a themed dropdown of items whose selection lives in remembered local state, seeded from
 * selectedItems. A click computes a new selection set and passes it out as a list through
 * onSelectionChange. The local state is never written here, so the marks shown change only when
 * the caller passes a new selectedItems, which re-keys the remember. Single-selection mode also
 * dismisses the menu after each click.
 */
package com.garnorex.roads.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun <T> RoadsDropdownMenu(
    items: List<T>,
    selectedItems: List<T>?,
    modifier: Modifier = Modifier,
    onSelectionChange: (List<T>) -> Unit,
    onLabel: (T) -> String,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    onSelectedLabel: ((T) -> String)? = null,
    multiSelection: Boolean = false,
) {

    // A null selectedItems means nothing is selected, and duplicates collapse in the set.
    val selected = remember(selectedItems) { mutableStateOf(selectedItems?.toSet() ?: emptySet()) }
    val onClick: (item: T) -> Unit = {
        val itemSelection = if (multiSelection) {
            // Works on a copy so the current state set is not mutated, e.g. {A,B} clicking B gives
            // {A}, clicking C gives {A,B,C}.
            with(selected.value.toMutableSet()) {
                if (contains(it)) {
                    remove(it)
                } else {
                    add(it)
                }.let {
                    // The Boolean from remove or add is ignored, and the updated copy is returned
                    // as an immutable set.
                    toSet()
                }
            }
        } else {
            // Clicking the selected item clears the selection, and clicking another replaces it,
            // e.g. {A} clicking A gives empty, clicking B gives {B}.
            if (selected.value.contains(it)) {
                emptySet()
            } else {
                hashSetOf(it)
            }
        }
        onSelectionChange(itemSelection.toList())
        if (!multiSelection) {
            // Multi-selection keeps the menu open so several items can be toggled in one pass.
            onDismissRequest()
        }
    }

    DropdownMenu(expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier.background(colorScheme.surface)
    ) {


        // Rows follow list order, and selection is matched through equals and hashCode of T.
        for (item in items) {
            val isSelected = selected.value.contains(item)
            DropdownMenuItem(
                text = {
                    if (onSelectedLabel == null) {
                        Text(
                            text = onLabel(item),
                            color = colorScheme.onSurface,
                            style = RoadsByPorscheTheme.typography.subHeadline,
                        )
                    } else {
                        // With onSelectedLabel, a selected row shows the extra label beside the
                        // name instead of a check icon.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = onLabel(item),
                                color = colorScheme.onSurface,
                                style = RoadsByPorscheTheme.typography.subHeadline,
                            )
                            if (isSelected) {
                                // The selected label takes the remaining width and is cut to one
                                // ellipsized line.
                                Text(
                                    text = onSelectedLabel(item),
                                    modifier = Modifier.weight(1f),
                                    color = colorScheme.onSurface,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = RoadsByPorscheTheme.typography.subHeadlineBold)
                            }
                        }
                    }
                },
                onClick = { onClick(item) },
                trailingIcon = if (isSelected && onSelectedLabel == null) {
                    {
                        Icon(
                            Icons.Default.Check,
                            contentDescription = "Localized description",
                            tint = colorScheme.onSurface
                        )
                    }
                } else {
                    // No check icon is shown when onSelectedLabel is given, so a selection is
                    // marked in only one way.
                    null
                },
            )
        }
    }
}
