/*
 * Shows a full-screen search overlay for groups on top of a dimmed background. Typed text goes to
 * the view model's loadGroupsByName, which publishes a paging flow through groupSearchFlow; that
 * flow is collected into LazyPagingItems and drawn by GroupSearchResultView. Each loaded DTO is
 * turned into GroupData for its row, and tapping a row reports that group to the caller and then
 * closes the overlay. The typed text stays local to the composable, while the search results come
 * from the view model.
 */
package com.garnorex.roads.groups

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.garnorex.roads.R
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.groups.components.GroupSearchItemView
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.model.convertGroupDto
import com.garnorex.roads.groups.viewmodel.GroupsViewModel
import com.garnorex.roads.location.SearchInputField

@Composable
fun GroupSearchOverlay(
    modifier: Modifier = Modifier,
    onGroupSelection: (GroupData) -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    val viewModel = hiltViewModel<GroupsViewModel>()
    // groupSearchFlow holds a paging flow rather than a list, so it is null until the view model
    // publishes one, and items is then null too. When a new search publishes a different flow, the
    // collected items follow the new flow.
    val flow by viewModel.groupSearchFlow.observeAsState()
    val items = flow?.collectAsLazyPagingItems()

    // Paired with indication = null below, so taps on the dimmed area close the overlay without a
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    var textValue by remember {
        mutableStateOf("")
    }

    // The lambda is remembered per pair of callbacks, so it is rebuilt only when the caller passes
    // new ones. The selection is reported before dismissal, so the caller receives the chosen
    // group before being asked to close.
    val onGroupItemClick: (GroupData) -> Unit = remember(onGroupSelection, onDismissRequest) {
        {
            onGroupSelection(it)
            onDismissRequest()
        }
    }

    // Kept stable across recompositions unless onDismissRequest changes, so the background
    // clickable is not handed a fresh lambda on every keystroke.
    val onBackgroundClick: () -> Unit = remember(onDismissRequest) {
        { onDismissRequest() }
    }

    // Tapping the dimmed area outside the results closes the overlay
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background.copy(alpha = 0.5f))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onBackgroundClick,
            ),
    ) {
        Column {
            // Each keystroke starts a new search. The search button re-runs the current text, and
            // cancelling closes the overlay without selecting anything.
            SearchInputField(
                value = textValue,
                placeholder = stringResource(id = R.string.Search),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 20.dp)
                    .height(50.dp)
                    .background(MaterialTheme.colorScheme.background),
                requestFocus = true,
                onValueChange = { newSearchString ->
                    textValue = newSearchString
                    viewModel.loadGroupsByName(newSearchString)
                },
                onSearchCancel = onDismissRequest,
                onSearchClicked = { viewModel.loadGroupsByName(textValue) },
            )
            // Results are only shown once a search term has been entered
            Crossfade(targetState = textValue.isEmpty(), label = "") {
                // it is true while the text is empty, and in that state nothing is drawn below the
                // search field.
                if (!it) {
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                    ) {
                        // items may still be null here if no search flow has been published yet.
                        GroupSearchResultView(items, onGroupItemClick)
                    }
                }
            }
        }
    }
}

@Composable
fun GroupSearchResultView(
    items: LazyPagingItems<GroupDTO>?,
    onGroupItemClick: (GroupData) -> Unit,
) {
    // A null value means no search has produced a flow, and the result area then stays blank.
    if (items != null) {
        // A count of zero covers both a first load still in progress and a finished search with no
        // matches; the else branch tells them apart.
        if (items.itemCount > 0) {
            LazyColumn(modifier = Modifier
                .padding(PaddingValues(horizontal = 20.dp))
                .padding(PaddingValues(top = 10.dp))) {
                // At most 20 search results are listed
                items(minOf(items.itemCount, 20)) {
                    // Reading an index from LazyPagingItems is how paging learns which items are
                    // in use. Since only indices 0 to 19 are read, loading is driven only by those
                    // rows.
                    val itemData = items[it]
                    // A null entry is a placeholder not yet loaded, so that row draws nothing, not
                    // even its divider.
                    if (itemData != null) {
                        // The same converted object is both displayed and passed to the click
                        // handler, so the caller receives exactly what the row shows.
                        val groupData = convertGroupDto(null, itemData)
                        GroupSearchItemView(group = groupData) {
                            onGroupItemClick(groupData)
                        }
                        HorizontalDivider(
                            thickness = 1.dp,
                            modifier = Modifier.padding(bottom = 16.dp),
                            color = Color.LightGray)
                    }
                }
            }
        } else {
            // While the refresh is loading the text is empty, so no message appears during the
            // first fetch. An error shows the error subtitle, and a finished load with zero items
            // shows the empty-result message.
            Text(
                text = when(items.loadState.refresh) {
                    is LoadState.Loading -> ""
                    is LoadState.Error -> stringResource(id = R.string.MyRoads_Error_Subtitle)
                    else -> stringResource(id = R.string.Group_List_SearchResultEmpty)
                },
                modifier = Modifier
                    .padding(PaddingValues(horizontal = 20.dp))
                    .padding(PaddingValues(top = 10.dp)),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.body
            )
        }
    }
}
