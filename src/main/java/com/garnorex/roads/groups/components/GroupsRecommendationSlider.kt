/*
 * Shows a horizontally scrolling, snapping row of group cards fed by a paging source. The slider
 * turns each loaded DTO into a display model for the given account. It renders that model through
 * the card overload that takes a GroupData, which spreads the fields into the overload that draws
 * the card. Taps return the raw DTO to the caller. The row's height comes from its width, and each
 * card's width comes from that height.
 */
package com.garnorex.roads.groups.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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
import com.garnorex.roads.groups.elements.GroupsImage
import com.garnorex.roads.groups.elements.GroupsTagView
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.model.convertGroupDto
import com.garnorex.roads.groups.model.createSampleGroupData

/**
 * The row's height is its width divided by sliderAspectRatio, so a 300dp wide row is about 260dp
 * tall. The snap fling behavior uses the same list state, so flings settle on an item boundary.
 */
@Composable
fun GroupRecommendationSlider(
    accountId: String?,
    items: LazyPagingItems<GroupDTO>,
    contentPadding: PaddingValues,
    onGroupClick: (GroupDTO) -> Unit,
) {
    val sliderAspectRatio = remember {
        1.1538461f
    }

    val state = rememberLazyListState()
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(sliderAspectRatio),
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        flingBehavior = rememberSnapFlingBehavior(lazyListState = state)
    ) {
        // Items are keyed by DTO id so they keep their state as pages load. Ids must be unique
        // among loaded items, because duplicate keys make the lazy list throw.
        items(
            count = items.itemCount,
            key = items.itemKey { it.id }
        ) {
            // Reading an index through LazyPagingItems can trigger loading of the next page. A
            // null placeholder emits nothing for that slot.
            val dto = items[it] ?: return@items
            // The conversion is not remembered, so it runs again on each recomposition of the
            // item.
            val modelGroup = convertGroupDto(accountId, dto)

            GroupRecommendationItem(
                group = modelGroup,
                onClick = {
                    onGroupClick.invoke(dto)
                }
            )
        }
    }
}

/**
 * Unpacks a GroupData into the field-based overload below, keeping the same argument order.
 */
@Composable
fun GroupRecommendationItem(
    group: GroupData,
    onClick: () -> Unit = {}
) {
    GroupRecommendationItem(
        group.picture,
        group.name,
        group.description,
        group.numMembers,
        group.postsCount,
        group.commentCount,
        group.generatedTags,
        group.userTags,
        onClick
    )
}

/**
 * The card fills the row's height, and its width is that height times surfaceAspectRatio, so a
 * 260dp tall card is about 268dp wide.
 */
@Composable
fun GroupRecommendationItem(
    picture: String?,
    name: String?,
    description: String?,
    numMembers: Int,
    postsCount: Int,
    commentCount: Int,
    generatedTags: List<String>,
    userTags: List<String>,
    onClick: () -> Unit = {}
) {
    val surfaceAspectRatio = remember { 1.0307692f }
    val imageAspectRatio = remember { 2.392857f }
    val shape = RoundedCornerShape(15.dp)

    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(surfaceAspectRatio),
        shape = shape,
        color = MaterialTheme.colorScheme.surface,
        contentColor = Color.Transparent,
        shadowElevation = 12.dp,
    ) {
        // Clipping comes before clickable, so the ripple stays inside 10dp corners while the
        // surface uses 15dp.
        Column(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(10.dp))
                .clickable { onClick() },
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            GroupsImage(
                imagePath = picture,
                imageAspectRatio = imageAspectRatio
            )

            GroupDetailView(
                groupName = name ?: "",
                numMembers = numMembers,
                postsCount = postsCount,
                commentCount = commentCount,
                style = RoadsByPorscheTheme.typography.headline,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp)
            )

            // When description is null the text is left out. Otherwise weight(1f) gives it the
            // leftover column height, which pushes the tags toward the bottom.
            if (description != null) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .weight(1f),
                    text = description,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadline
                )
            }

            GroupsTagView(
                tags = (generatedTags + userTags).take(5),
                modifier = Modifier.padding(bottom = 20.dp).padding(top = 15.dp).padding(horizontal = 20.dp),
            )
        }
    }
}

/**
 * Previews one card built from sample data in the light theme.
 */
@PreviewRoads
@Composable
fun GroupRecommendationViewPreview() {
    val data = createSampleGroupData()
    RoadsByPorscheTheme {
        GroupRecommendationItem(
            group = data,
            onClick = {}
        )
    }
}

/**
 * Shows the same preview under the dark preview annotation.
 */
@PreviewRoadsDark
@Composable
fun GroupRecommendationViewPreviewDark() {
    val data = createSampleGroupData()
    RoadsByPorscheTheme {
        GroupRecommendationItem(
            group = data,
            onClick = {}
        )
    }
}
