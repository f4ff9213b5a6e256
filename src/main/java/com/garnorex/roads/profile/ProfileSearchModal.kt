/*
 * Provides a bottom-sheet profile search in which a text field drives a debounced query against a
 * Hilt-provided view model. The sheet shows recommended profiles while the field is empty and
 * search results once it holds text. Both lists come from LiveData observed as Compose state: a
 * null list is shown as loading, and an empty list shows an empty-state message.
 * ProfileSearchResults renders either list and passes the follow, unfollow and click callbacks
 * down to each ProfileItem.
 */
package com.garnorex.roads.profile

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garnorex.roads.R
import com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.location.SearchInputField
import com.garnorex.roads.profile.follower.ProfileItem
import kotlinx.coroutines.delay

/**
 * Keeps the typed text in local Compose state, while the lists and the follow actions live in the
 * view model that hiltViewModel scopes to the nearest ViewModelStoreOwner.
 */
@Composable
fun ProfileSearchModal(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onProfileClick: (id: String) -> Unit = {},
    sheetState: SheetState,
) {

    val viewModel = hiltViewModel<ProfileSearchViewModel>()

    // observeAsState without an initial value yields null until the LiveData first emits, and
    // ProfileSearchResults shows that null as a spinner.
    val suggestions by viewModel.suggestions.observeAsState()
    val searchResults by viewModel.searchResults.observeAsState()
    var searchInput by remember { mutableStateOf("") }
    // Recomputed only when the text changes, this flag also decides below whether results or
    // suggestions are displayed.
    val showCancelButton = remember(searchInput) { searchInput.isNotEmpty() }

    // Keyed on Unit, so load is requested once when the modal enters composition rather than on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.load()
    }

    // Debounce: only search once the input has been stable for a while
    LaunchedEffect(searchInput) {
        // Each keystroke changes searchInput, which cancels this effect's coroutine and restarts
        // the 1500 ms wait. For example, typing "abc" quickly triggers one search for "abc", 1.5 s
        // after the last key.
        delay(1500)
        // Clearing the field also restarts the wait, but this check skips the search so an empty
        // query is never sent.
        if (searchInput.isNotEmpty())
            viewModel.search(searchInput)
    }

    RoadsModalBottomSheet(
        modifier = modifier.fillMaxSize(),
        title = stringResource(id = R.string.Profile_Entourage_Search_Title),
        leftLabel = stringResource(id = R.string.General_Cancel),
        onDismissRequest = onDismissRequest,
        sheetState = sheetState
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {

            // onSearchCancel empties the input, which turns showCancelButton false and crossfades
            // back to the suggestions.
            SearchInputField(
                value = searchInput,
                onValueChange = { searchInput = it },
                placeholder = stringResource(id = R.string.Profile_Entourage_SearchBar_Placeholder_Title),
                modifier = Modifier.fillMaxWidth(),
                showCancelButton = showCancelButton,
                onSearchCancel = { searchInput = "" }
            )

            // Because the target is a boolean, the fade plays only when the field switches between
            // empty and non-empty, not on every keystroke.
            Crossfade(
                targetState = showCancelButton,
                label = "ProfileSearchModal.resultCrossfade"
            ) {
                if (it) {
                    // No header is passed in search mode. Until the first search emits,
                    // searchResults is null and this shows the spinner.
                    ProfileSearchResults(
                        modifier = Modifier.fillMaxWidth(),
                        results = searchResults,
                        onFollow = viewModel::follow,
                        onUnfollow = viewModel::unfollow,
                        onProfileClick = onProfileClick
                    )
                } else {
                    ProfileSearchResults(
                        modifier = Modifier.fillMaxWidth(),
                        headerTitle = stringResource(R.string.Community_People_Recommended_Title),
                        results = suggestions,
                        onFollow = viewModel::follow,
                        onUnfollow = viewModel::unfollow,
                        onProfileClick = onProfileClick
                    )
                }
            }
        }
    }
}

/**
 * Renders one profile list in three states: null shows a progress indicator, empty shows the
 * empty-people text, and any other list becomes a lazy column of ProfileItem rows. The suspend
 * follow and unfollow callbacks are forwarded unchanged for ProfileItem to call.
 */
@Composable
fun ProfileSearchResults(
    modifier: Modifier = Modifier,
    results: List<ExtendedAppProfileResponseDTO>?,
    headerTitle: String? = null,
    onFollow: suspend (id: String) -> Boolean,
    onUnfollow: suspend (id: String) -> Boolean,
    onProfileClick: (id: String) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        if (headerTitle != null) {
            Text(
                text = headerTitle,
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.title3
            )
        }
        // The target is the list itself, so each new list instance fades in, including a change
        // from loading to loaded.
        Crossfade(
            modifier = Modifier.fillMaxWidth(),
            targetState = results,
            label = "ProfileSearchResults.crossfade"
        ) {
            when (it) {
                null -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The indicator's own align(Center) overrides the box's TopStart alignment.
                    RoadsCircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }

                else -> when {
                    it.isEmpty() -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.Community_People_Empty_Text),
                                color = MaterialTheme.colorScheme.onBackground,
                                style = RoadsByPorscheTheme.typography.largeTitle,
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    else -> {
                        LazyColumn(modifier = Modifier.fillMaxWidth()) {
                            // Keying rows by profile id keeps each row's state with the same
                            // profile when the list changes. Ids must be unique within a list,
                            // because LazyColumn throws on duplicate keys.
                            items(
                                count = it.size,
                                key = { i -> it[i].id }
                            ) { i ->
                                val dto = it[i]
                                ProfileItem(
                                    profileId = dto.id,
                                    displayName = dto.displayName,
                                    handle = dto.handle,
                                    following = dto.following,
                                    onFollow = onFollow,
                                    onUnfollow = onUnfollow,
                                    onClick = { onProfileClick(dto.id) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one title3-styled text at the top of a column.
 */
@Composable
fun ProfileSearchSuggestions(
    modifier: Modifier = Modifier,
    suggestions: List<ProfileSummaryDTO>? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = "",
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.title3
        )
    }
}
