/*
 * Renders the dashboard story slider, with story subtypes from the view model as tabs and the
 * region's stories as paged items. Selecting a tab asks the view model to load stories for that
 * subtype at the saved location's latitude and longitude. Story taps go straight to
 * onStoryClicked.
 */
package com.garnorex.roads.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.garnorex.roads.backend.story.model.response.StoryResponseDTO
import com.garnorex.roads.dashboard.story.StorySlider
import kotlinx.coroutines.flow.Flow

/**
 * Dashboard scroll section.
 */
class StorySliderSection(
    private val dashboardViewModel: DashboardViewModel,
    private val horizontalPadding: Dp,
    private val onStoryClicked: (story: StoryResponseDTO) -> Unit,
    private val storiesForRegion: State<Flow<PagingData<StoryResponseDTO>>?>
) {

    @Composable
    operator fun invoke() {
        // The State values are read during composition, so the slider recomposes when they change.
        // Items stays null until a stories flow is set. A tab selection loads nothing when there
        // is no saved location.
        StorySlider(
            dto = dashboardViewModel.storySubtypes.value,
            items = storiesForRegion.value?.collectAsLazyPagingItems(),
            onTabSelection = { subtype ->
                dashboardViewModel.savedLocation.value?.let { savedLocation ->
                    dashboardViewModel.loadStoriesForRegion(
                        subtypeId = subtype.id,
                        latitude = savedLocation.latitude,
                        longitude = savedLocation.longitude
                    )
                }
            },
            onSelection = { story ->
                onStoryClicked(story)
            },
            modifier = Modifier.padding(horizontal = horizontalPadding)
        )
    }

}
