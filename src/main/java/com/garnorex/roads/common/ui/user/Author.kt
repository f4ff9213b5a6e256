/*
 * Renders a user byline as one horizontal row: a 30 dp round profile image for the given profile
 * id, then the name in the theme's sub-headline style. The caller's modifier, such as a margin,
 * applies to the whole row, not to its children.
 */
package com.garnorex.roads.common.ui.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * An author with profile image and name
 *
 * @param name of the user
 * @param modifier, like using for margin (optional)
 */

@Composable
fun Author(
    profileId: String,
    name: String?,
    modifier: Modifier = Modifier
) {
    // Spacing of 15 dp is placed only between children, so with a null name no gap trails the
    // image; both children are centered vertically.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // profile image
        com.garnorex.roads.common.ui.image.RoundProfileImage(
            profileId,
            Modifier.size(30.dp),
            maxWidth = 30.dp
        )
        // name text
        if (name != null) {
            // Skipped entirely when name is null; a long name stays on one line and ends in an
            // ellipsis.
            Text(
                text = name,
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = com.garnorex.roads.common.theme.RoadsByPorscheTheme.typography.subHeadline
            )
        }
    }
}
