/*
 * Shows paged group recommendations as a horizontally snapping row of fixed-shape cards. The
 * slider reads GroupDTO items from LazyPagingItems, converts each with convertGroupDto for the
 * given accountId, and renders the result with MoreRecommendationItem. Clicks hand the original
 * DTO, not the converted GroupData, back through onGroupClick. The row's height follows from its
 * width, and each card's width follows from that height.
 */
package com.garnorex.roads.groups.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.groups.elements.GroupsIcon
import com.garnorex.roads.groups.elements.GroupsTagView
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.model.convertGroupDto

/**
 * Empty paging data gives an empty row, which still keeps its full height because that height
 * comes from the width.
 */
@Composable
internal fun MoreRecommendationsSlider(
    accountId: String?,
    items: LazyPagingItems<GroupDTO>,
    contentPadding: PaddingValues,
    onGroupClick: (GroupDTO) -> Unit,
) {
    // Row height is width divided by this ratio; a 360dp wide row is about 177.6dp tall.
    val aspectRatio = remember { 2.0270271f }

    val lazyListState = rememberLazyListState()
    // Built on the same list state as the row, so a fling settles with an item snapped into place.
    val snapFlingBehavior = rememberSnapFlingBehavior(lazyListState)

    LazyRow(
        state = lazyListState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        flingBehavior = snapFlingBehavior,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio),
    ) {
        // Keys come from the group id, so item state stays with its group when new pages arrive.
        items(
            count = items.itemCount,
            key = items.itemKey { it.id },
        ) { index ->
            val group = items[index] ?: return@items
            MoreRecommendationItem(
                group = convertGroupDto(accountId, group),
                onClick = { onGroupClick(group) },
            )
        }
    }
}

/**
 * The default onClick does nothing, so a card can be shown without any click handling.
 */
@Composable
internal fun MoreRecommendationItem(
    group: GroupData,
    onClick: () -> Unit = {},
) {
    // Card width is the filled height times this ratio; at 177.6dp tall a card is about 321.6dp
    // wide.
    val aspectRatio = remember { 1.8108108f }
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(aspectRatio),
        shape = RoundedCornerShape(15.dp),
        shadowElevation = 12.dp,
        color = MaterialTheme.colorScheme.surface,
        contentColor = Color.Transparent,
    ) {
        // The clip comes before clickable, so the press ripple stays inside the rounded shape.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable { onClick() },
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,

            ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                GroupsIcon(group.picture)
                GroupDetailView(
                    group = group,
                    style = RoadsByPorscheTheme.typography.headline,
                    modifier = Modifier.padding(start = 20.dp)
                )
            }
            // Without a description, no text and no extra spacing are added.
            group.description?.let {
                Text(
                    text = it,
                    style = RoadsByPorscheTheme.typography.subHeadline,
                    color = MaterialTheme.colorScheme.onBackground,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // Takes all leftover height, which keeps the tags against the bottom edge whatever the
            // text above uses.
            Spacer(modifier = Modifier.weight(1f))
            GroupsTagView(
                tags = (group.generatedTags + group.userTags).take(5),
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .padding(horizontal = 20.dp)
            )
        }
    }
}
