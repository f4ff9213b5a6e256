/*
 * Shows a horizontal row of route preset cards fed by a paged list. A create-route card always
 * comes first, followed by three loading placeholders while the paged count is zero, then one card
 * per loaded preset. Each preset's title image type decides how its visual is resolved: a backend
 * image id passed straight through, an icon looked up in BackendImageId by value and switched for
 * dark theme, or no image. Taps leave through onPresetClick with the tapped item, or through
 * onCreateRouteClick for the first card.
 */
package com.garnorex.roads.dashboard.preset

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.response.BackendImageId
import com.garnorex.roads.backend.common.model.response.ImageType
import com.garnorex.roads.backend.recommendation.model.response.RouteProposalPresetRecommendationDTO

@Composable
internal fun RouteProposalPresetSlider(
    items: LazyPagingItems<RouteProposalPresetRecommendationDTO>,
    contentPadding: PaddingValues,
    onPresetClick: (RouteProposalPresetRecommendationDTO) -> Unit,
    onCreateRouteClick: () -> Unit,
) {
    // The state starts as true, and the effect below settles it from the count whenever the item
    // count changes.
    var showEmptyView by remember {
        mutableStateOf(true)
    }

    // This condition will check every time if the list is empty
    // and display the loading placeholders accordingly
    LaunchedEffect(key1 = items.itemCount) {
        showEmptyView = items.itemCount <= 0
    }

    // Height follows from width through the fixed aspect ratio, so a 360dp wide row is about 133dp
    // tall.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.6978416f),
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(9.dp),
    ) {
        // This card has no key and no paging dependency, so it stays at the start of the row
        // whatever the paging state is.
        item {
            RoutePresetItemBody(
                title = stringResource(id = R.string.Dashboard_AddRouteCTA_Title),
                description = stringResource(id = R.string.Dashboard_AddRouteCTA_Subtitle),
                onClick = onCreateRouteClick,
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "Add route icon",
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
        }

        if (showEmptyView) {
            // Fixed keys keep the three placeholders distinct from each other and stable across
            // recompositions while the list stays empty.
            item(key = 0) { LoadingPresetItem() }
            item(key = 1) { LoadingPresetItem() }
            item(key = 2) { LoadingPresetItem() }
        }

        // itemKey keys each slot by the preset's id, so cards keep their identity and can animate
        // placement when pages shift.
        items(
            count = items.itemCount,
            key = items.itemKey { it.id }
        ) { index ->
            val item = items[index] ?: return@items

            when (item.title.imageType) {
                ImageType.PICTURE -> {
                    RoutePresetItem(
                        modifier = Modifier.animateItemPlacement(),
                        imageId = item.title.imageId,
                        title = item.title.text.text,
                        description = item.description.text.text,
                    ) {
                        onPresetClick(item)
                    }
                }

                ImageType.ICON -> {
                    // The backend image id is matched against enum values; if no entry matches,
                    // lightModeImage is null and the card gets a null iconId.
                    val lightModeImage = BackendImageId.values().find {
                        it.value == item.title.imageId
                    }

                    RoutePresetItem(
                        modifier = Modifier.animateItemPlacement(),
                        iconId = lightModeImage?.let {
                            // Dark theme picks the entry's dark variant, otherwise its light id.
                            if (isSystemInDarkTheme()) {
                                it.imageIdDark
                            } else {
                                it.imageId
                            }
                        },
                        title = item.title.text.text,
                        description = item.description.text.text
                    ) {
                        onPresetClick(item)
                    }
                }

                // Only the text is shown, with imageId explicitly null.
                ImageType.NONE -> {
                    RoutePresetItem(
                        modifier = Modifier.animateItemPlacement(),
                        imageId = null,
                        title = item.title.text.text,
                        description = item.description.text.text
                    ) {
                        onPresetClick(item)
                    }
                }
            }
        }
    }
}

@Composable
internal fun LoadingPresetItem(
    modifier: Modifier = Modifier,
) {
    // Passes null text and an empty content slot to the body used by the create card, so the
    // placeholder's look comes from how that body handles nulls.
    RoutePresetItemBody(
        modifier = modifier,
        title = null,
        description = null,
    ) {}
}
