/*
 * Renders a group's name above one row of three counts: members, posts and comments, each shown
 * after a tinted icon. The overload that takes GroupData turns the model into plain values and
 * passes them to the primitive overload. That overload stacks the name and a GroupMetrics row in a
 * column. GroupMetrics can also be called on its own. Nothing is stored here: every value comes
 * from the parameters or the theme.
 */
package com.garnorex.roads.groups.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.model.createSampleGroupData

@Composable
fun GroupDetailView(group: GroupData, style: TextStyle, modifier: Modifier = Modifier) {
    // A null group name is passed on as an empty string, so the primitive overload always gets a
    // non-null string for its Text.
    GroupDetailView(
        groupName = group.name ?: "",
        numMembers = group.numMembers,
        postsCount = group.postsCount,
        commentCount = group.commentCount,
        style = style,
        modifier = modifier
    )
}

@Composable
fun GroupDetailView(
    groupName: String,
    numMembers: Int,
    postsCount: Int,
    commentCount: Int,
    style: TextStyle,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied to this outer Row only, not to the inner Column or its
    // children.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = groupName,
                color = MaterialTheme.colorScheme.onBackground,
                style = style
            )
            // No modifier is passed, so the metrics row takes its default and sits directly under
            // the name with no extra spacing.
            GroupMetrics(
                numMembers = numMembers,
                postsCount = postsCount,
                commentCount = commentCount
            )
        }
    }
}

@Composable
fun GroupMetrics(
    modifier: Modifier = Modifier,
    numMembers: Int,
    postsCount: Int,
    commentCount: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each count follows an icon whose 4.dp end padding sets the gap between that icon and its
        // number.
        Icon(
            painter = painterResource(id = R.drawable.ic_user_group),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 0.dp, end = 4.dp)
                .size(20.dp),
            tint = MaterialTheme.colorScheme.onBackground
        )
        Text(
            text = numMembers.toString(),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.footnote
        )
        // A fixed 10.dp spacer separates one icon-and-number pair from the next.
        Spacer(modifier = Modifier.size(10.dp))
        // This icon is 12.dp, against 20.dp for the other two. Its 4.dp top padding moves it down
        // inside the Top-aligned row, where the larger icons start at the top edge.
        Icon(
            painter = painterResource(id = R.drawable.ic_comment_card),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 4.dp, end = 4.dp)
                .size(12.dp),
            tint = MaterialTheme.colorScheme.onBackground
        )
        // The comment-card icon is paired with postsCount, and the threads-card icon below is
        // paired with commentCount.
        Text(
            text = postsCount.toString(),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.footnote
        )
        Spacer(modifier = Modifier.size(10.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_threads_card),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 0.dp, end = 4.dp)
                .size(20.dp),
            tint = MaterialTheme.colorScheme.onBackground
        )
        Text(
            text = commentCount.toString(),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.footnote
        )
    }
}

@Preview("UserInfoViewPreview")
@Composable
fun GroupDetailViewPreview() {
    val groupDetail = createSampleGroupData()

    // The previews wrap the content in the app theme, so MaterialTheme colors and the footnote
    // style resolve as they do in the app.
    RoadsByPorscheTheme {
        GroupDetailView(
            group = groupDetail,
            style = RoadsByPorscheTheme.typography.footnote
        )
    }
}


@Preview("UserInfoViewPreviewDark")
@Composable
fun GroupDetailViewPreviewDark() {
    val groupData = createSampleGroupData()

    RoadsByPorscheTheme {
        GroupDetailView(
            group = groupData,
            style = RoadsByPorscheTheme.typography.footnote
        )
    }
}
