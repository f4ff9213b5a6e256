/*
 * Wraps a MoreInfoItem for the FAQ entry: the constructor fixes the horizontal inset and click
 * callback, and invoking the instance inside a composition draws it.
 */
package com.garnorex.roads.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.garnorex.roads.dashboard.more.MoreInfoItem
import com.garnorex.roads.R

internal class FaqInfoItem(
    private val horizontalPadding: Dp,
    private val onFaqClicked: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Title, subtitle and image come from fixed resources, so only the padding and
        // onFaqClicked differ between instances.
        MoreInfoItem(
            title = stringResource(R.string.Dashboard_MoreInfo_FAQ_Title),
            subtitle = stringResource(R.string.Dashboard_MoreInfo_FAQ_Subtitle),
            imageId = R.drawable.faq_bg, modifier = Modifier.padding(
                PaddingValues(horizontal = horizontalPadding)
            ), onClick = onFaqClicked
        )
    }
}
