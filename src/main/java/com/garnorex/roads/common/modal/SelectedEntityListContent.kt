/*
 * Shows the current selection as a full-width list inside an animated-visibility scope, reading
 * the shared selection state each time it composes.
 */
package com.garnorex.roads.common.modal

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private class SelectedEntityListContent(
    private val horizontalPadding: Dp,
    private val onSelectionChange: (SelectEntityData, Boolean) -> Unit,
    private val selectedEntities: MutableState<List<SelectEntityData>>,
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Tapping an entry reports it with false, which deselects it. Horizontal padding is
        // applied as content padding, so only the bottom spacing sits outside the list.
        SelectedEntityList(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            selectedEntities.value,
            PaddingValues(horizontal = horizontalPadding),
        ) { onSelectionChange(it, false) }
    }
}
