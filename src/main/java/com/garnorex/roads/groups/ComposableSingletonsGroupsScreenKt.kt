/*
 * Keeps composable pieces for a groups list, each created once as an object field and shared by
 * every caller. Three of them run inside a lazy list item: a section title, an empty-state block
 * and a spacer. The fourth runs inside a column and shows the empty-state message. The empty-state
 * block calls MyGroupsEmptyView.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

object ComposableSingletonsGroupsScreenKt {
    /**
     * The title is inset 20 dp horizontally, the same inset the empty-state view gets in
     * `lambda-2`, so the two line up.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.Groups_Page_MyGroups_Title),
            modifier = Modifier.padding(horizontal = 20.dp),
            style = RoadsByPorscheTheme.typography.title3,
        )
    }

    /**
     * The 15 dp spacer keeps the empty-state view apart from the item above it in the list.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(15.dp))
        MyGroupsEmptyView(Modifier.padding(horizontal = 20.dp))
    }

    /**
     * Adds only 40 dp of vertical space to the list item and draws nothing.
     */
    internal val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(40.dp))
    }

    /**
     * The text uses onBackground at 40 percent opacity, so it reads as muted next to the
     * full-colour title.
     */
    internal val `lambda-4`: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.Groups_EmptyView_MyGroups_Text),
            modifier = Modifier.padding(20.dp),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
            style = RoadsByPorscheTheme.typography.subHeadline,
        )
    }
}
