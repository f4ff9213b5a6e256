/*
 * Renders one clickable group row for search results, with the group's icon on the left and its
 * details to the right after a 20dp gap. GroupSearchItemView builds the row and hands the group,
 * together with the theme's bold subheadline style, to GroupSearchDetailView. That view always
 * shows the name and up to five tags, and shows the location plus member and post counts only when
 * the visibility and role check passes. The preview builds its GroupData from a stub through
 * convertGroupDto.
 */
package com.garnorex.roads.groups.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.Visibility
import com.garnorex.roads.backend.groups.model.UserRole
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.util.StubFactory
import com.garnorex.roads.groups.elements.GroupsIcon
import com.garnorex.roads.groups.elements.GroupsTagView
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.model.convertGroupDto

/**
 * The whole row, icon included, takes the tap; onClick defaults to an empty lambda so callers may
 * omit it.
 */
@Composable
fun GroupSearchItemView(group: GroupData, onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Picture, bookmark flag and visibility are passed straight through to GroupsIcon.
        GroupsIcon(group.picture, group.isBookmarked, group.visibility)
        Spacer(modifier = Modifier.width(20.dp))
        // A plain Modifier is passed, so the detail row only takes the space its content needs.
        GroupSearchDetailView(
            group,
            RoadsByPorscheTheme.typography.subHeadlineBold,
            Modifier
        )
    }
}

/**
 * The style parameter applies only to the name text; location uses the default style and both
 * counts use the footnote style.
 */
@Composable
fun GroupSearchDetailView(group: GroupData, style: TextStyle, modifier: Modifier) {
    // Evaluated once per composition and read only by the check guarding the details block.
    val isProtected = group.visibility == Visibility.PROTECTED
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null name renders as empty text instead of being skipped.
            Text(
                text = group.name ?: "",
                color = MaterialTheme.colorScheme.onBackground,
                style = style
            )
            // Details of a protected group are only shown to users holding a role in it
            if (!isProtected || group.role != UserRole.NONE) {
                // For example, a PROTECTED group with role NONE shows only its name and tags here,
                // while a group with any other visibility shows this block whatever the role.
                Text(
                    text = group.location ?: "",
                    color = MaterialTheme.colorScheme.onBackground
                )
                Row(
                    modifier = Modifier.padding(top = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painterResource(R.drawable.ic_user_group),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 0.dp, end = 4.dp)
                            .size(20.dp),
                        colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.onBackground),
                    )
                    Text(
                        group.numMembers.toString(),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = RoadsByPorscheTheme.typography.footnote
                    )
                    // Separates the member count from the post count.
                    Spacer(modifier = Modifier.size(10.dp))
                    // The comment icon is smaller than the 20dp members icon and has 4dp of top
                    // padding, where the members icon has none.
                    Image(
                        painterResource(R.drawable.ic_comment_card),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 4.dp, end = 4.dp)
                            .size(12.dp),
                        colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.onBackground),
                    )
                    Text(
                        group.postsCount.toString(),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = RoadsByPorscheTheme.typography.footnote
                    )
                }
            }
            // This sits outside the check, so tags always show; a list of eight tags shows its
            // first five, and a shorter list shows in full.
            GroupsTagView(
                tags = group.userTags.take(5),
                modifier = Modifier.padding(top = 7.dp, bottom = 20.dp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun GroupSearchItemViewPreview() {
    // convertGroupDto is called with null as its first argument, so the preview shows stub data
    // only.
    GroupSearchItemView(group = convertGroupDto(null, StubFactory.stubGroup()), onClick = {})
}
