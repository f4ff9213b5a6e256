/*
 * Draws the delete drawable through RoundIcon and appends clickable after the caller's modifier,
 * so each tap runs onClick, which does nothing by default.
 */
package com.garnorex.roads.common.ui.button

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garnorex.roads.R

@Composable
fun RemoveButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    RoundIcon(R.drawable.ic_btn_delete, modifier.clickable { onClick() })
}
