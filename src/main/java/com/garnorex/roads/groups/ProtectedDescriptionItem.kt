/*
 * Composes the protected-description view as a lazy-list item, indented by the caller's horizontal
 * padding.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ProtectedDescriptionItem(private val horizontalPadding: Dp) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ProtectedDescriptionView(modifier = Modifier.padding(horizontal = horizontalPadding))
        // The 20dp gap below matches the spacing DescriptionItem leaves after a description.
        Spacer(Modifier.height(20.dp))
    }
}
