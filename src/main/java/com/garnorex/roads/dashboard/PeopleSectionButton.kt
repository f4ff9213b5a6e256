/*
 * Holds the callback for a hollow button with a fixed title. invoke is a RowScope extension, so it
 * can only be called from inside a Row's content.
 */
package com.garnorex.roads.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garnorex.roads.common.ui.button.OpaqueHollowButton
import com.garnorex.roads.R

internal class PeopleSectionButton(private val onFindUsersClicked: () -> Unit) {

    @Composable
    operator fun RowScope.invoke() {
        OpaqueHollowButton(
            stringResource(R.string.Dashboard_Section_People_Button_Title),
            onClick = onFindUsersClicked,
        )
    }
}
