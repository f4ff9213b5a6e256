/*
 * Shows a scrolling column with two choice cards, private first and then public. Tapping a card
 * passes the matching Visibility to onSelection, and the caller decides what happens next. Both
 * cards share one interaction source, and spacers of the same height sit above, between and below
 * them.
 */
package com.garnorex.roads.groups.modal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.groups.elements.GroupTypeSelectionButton

@Composable
fun CreateGroupVisibilityStage(
    onSelection: (Visibility) -> Unit,
) {

    val topPadding = 20.dp
    // One remembered MutableInteractionSource serves both clickable cards and survives
    // recomposition. Passing null as the indication means no ripple or press highlight is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    // fillMaxSize together with verticalScroll lets the cards scroll when the available height is
    // shorter than their content.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(topPadding))
        // The icon and the three string resources are passed by position, so their order must
        // match the parameter order of GroupTypeSelectionButton.
        GroupTypeSelectionButton(
            R.drawable.ic_private_group,
            R.string.Group_Visibility_Private,
            R.string.Group_VisibilitySwitch_Private_Subtitle,
            R.string.Group_VisibilitySwitch_Private_CTA,
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                null
            ) { onSelection(Visibility.PRIVATE) },
        )

        Spacer(modifier = Modifier.height(topPadding))

        GroupTypeSelectionButton(
            R.drawable.ic_public_group,
            R.string.Group_Visibility_Public,
            R.string.Group_VisibilitySwitch_Public_Subtitle,
            R.string.Group_VisibilitySwitch_Public_CTA,
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                null
            ) { onSelection(Visibility.PUBLIC) },
        )
        // This trailing spacer keeps the same gap below the last card as above the first.
        Spacer(modifier = Modifier.height(topPadding))

    }
}
