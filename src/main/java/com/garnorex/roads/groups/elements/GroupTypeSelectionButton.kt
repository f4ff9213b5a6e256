/*
 * Draws a card that presents one group type: an icon, a title, a centred description, and an
 * action label with a trailing chevron, all resolved from resource ids the caller passes in. The
 * caller's modifier goes only to the outer Surface. Two previews render the card inside the app
 * theme with sample resources.
 */
package com.garnorex.roads.groups.elements

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * The four ids are resolved during composition, so each must name an existing drawable or string
 * of the matching kind; size, click handling and outer spacing can only come through modifier.
 */
@Composable
fun GroupTypeSelectionButton(
    @DrawableRes imageId: Int,
    @StringRes titleId: Int,
    @StringRes descriptionId: Int,
    @StringRes actionId: Int,
    modifier: Modifier = Modifier
) {
    // The 15dp rounded shape with a 12dp shadow lifts the card off its background; contentColor is
    // transparent, but every child sets its own colour, so nothing inherits it.
    Surface(
        shape = RoundedCornerShape(15.dp),
        shadowElevation = 12.dp,
        color = MaterialTheme.colorScheme.surface,
        contentColor = Color.Transparent,
        modifier = modifier
    ) {
        // Children are centred horizontally, and the 30dp padding keeps them clear of the rounded
        // edges.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier.padding(30.dp)
        ) {
            // The tint replaces the drawable's own colours with the theme's onBackground colour,
            // drawn at 75dp with 20dp below.
            Icon(
                painter = painterResource(id = imageId),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .size(75.dp)
            )
            Text(
                text = stringResource(id = titleId),
                style = RoadsByPorscheTheme.typography.title3,
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(bottom = 20.dp)
            )
            // Only the description sets TextAlign.Center, so when it wraps to several lines each
            // line stays centred under the title.
            Text(
                text = stringResource(id = descriptionId),
                style = RoadsByPorscheTheme.typography.footnote,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = 20.dp)
            )
            // The action label and chevron sit side by side, 4dp apart and vertically centred.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = actionId),
                    style = RoadsByPorscheTheme.typography.subHeadlineBold,
                    color = MaterialTheme.colorScheme.onBackground
                )
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right_20),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }

        }
    }
}

/**
 * Renders the invite-to-tour icon and strings inside the theme wrapper.
 */
@Preview(showBackground = true)
@Composable
fun GroupTypeSelectionButtonPreview() {
    RoadsByPorscheTheme {
        GroupTypeSelectionButton(
            R.drawable.ic_invite_2_20,
            R.string.create_group_title_invite_to_tour,
            R.string.create_group_description_invite_to_tour,
            R.string.create_group_action_invite_to_tour
        )
    }
}

/**
 * Uses the open-tour icon and title with the invite-to-tour description and action strings, under
 * the same theme wrapper and preview settings as the first preview.
 */
@Preview(showBackground = true)
@Composable
fun GroupTypeSelectionButtonPreviewDark() {
    RoadsByPorscheTheme {
        GroupTypeSelectionButton(
            R.drawable.ic_create_group_open_20,
            R.string.create_group_title_create_open_tour,
            R.string.create_group_description_invite_to_tour,
            R.string.create_group_action_invite_to_tour
        )
    }
}
