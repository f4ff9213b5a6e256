/*
 * Composes a group's description block as a lazy-list item. It reads the group and a language flag
 * from Compose State objects, so the text recomposes when either changes. The caller supplies the
 * horizontal padding, and the item adds its own 20dp gap below.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.groups.model.GroupData

class DescriptionItem(
    private val groupState: State<GroupData?>,
    private val descriptionLanguageOriginal: State<Boolean>,
    private val horizontalPadding: Dp
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        var description = groupState.value?.description
        // With the flag set, the original description replaces the default one even when it is
        // null, so a group without an original description then shows nothing.
        if (descriptionLanguageOriginal.value == true) {
            description = groupState.value?.originalDescription
        }

        // A null description draws neither the text nor the spacer, so the item takes no height.
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.subHeadline,
            )
            Spacer(Modifier.height(20.dp))
        }
    }
}
