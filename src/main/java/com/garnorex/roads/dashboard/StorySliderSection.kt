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
        StorySlider(
            subtypes = dashboardViewModel.storySubtypes.value,
            stories = storiesForRegion.value?.collectAsLazyPagingItems(),
            onSubtypeClicked = { subtype ->
                dashboardViewModel.savedLocation.value?.let { savedLocation ->
                    dashboardViewModel.loadStoriesForRegion(
                        regionSubTypeId = subtype.id,
                        regionPosLat = savedLocation.latitude,
                        regionPosLng = savedLocation.longitude
                    )
                }
            },
            onStoryClicked = { story ->
                onStoryClicked(story)
            },
            modifier = Modifier.padding(horizontal = horizontalPadding)
        )
    }

}
