/*
 * Shows a bottom sheet where the user searches profiles by name, picks several and invites them to
 * a group. Each change in the search field asks the view model for a new search, and the view
 * model publishes a paging flow through LiveData that the list collects and renders. Tapping a row
 * toggles that profile in the view model's selected set, and that set is observed again here to
 * mark rows as selected. The sheet's right label sends the invite for the group id and closes the
 * sheet, and an empty list falls back to a text that reflects the paging load state.
 */
package com.garnorex.roads.groups.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.garnorex.roads.R
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.groups.components.InviteUserItem
import com.garnorex.roads.groups.components.SelectedUsersSlider
import com.garnorex.roads.groups.viewmodel.GroupThreadsViewModel
import com.garnorex.roads.location.SearchInputField

@Composable
fun InviteUserModal(
    groupId: String,
    groupThreadsViewModel: GroupThreadsViewModel,
    onDismiss: () -> Unit,
    sheetState: SheetState
) {
    // Starts as null until the view model emits a search flow, so nothing is listed before the
    // first search.
    val searchResultState = groupThreadsViewModel.profileSearchFlow.observeAsState(null)
    // Collects whatever flow is current, so a newly emitted search flow replaces the rows shown.
    val searchResult = searchResultState.value?.collectAsLazyPagingItems()

    // An empty set stands in until the LiveData emits, so no row shows as selected at first.
    val selectedUsers by groupThreadsViewModel.selectedUsers.observeAsState(mutableSetOf())
    var searchText by remember { mutableStateOf("") }
    // One remembered source is shared by every row, and because the rows pass no indication, taps
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val title = stringResource(R.string.Groups_GroupInvite_Title)
    val cta = stringResource(R.string.Groups_GroupInvite_InviteCTA)
    // Only the group id is passed, so the invitees must come from the selection the view model
    // already holds; the sheet is dismissed right after the call returns.
    val onInviteClicked = {
        groupThreadsViewModel.inviteUsers(groupId)
        onDismiss()
    }

    RoadsModalBottomSheet(
        title = title,
        rightLabel = cta,
        onRightLabelClick = onInviteClicked,
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        content = {
            Column {
                // Typing searches on every change, the search action repeats the query with the
                // current text, and cancel clears both the field and the view model's search.
                SearchInputField(
                    value = searchText,
                    placeholder = stringResource(R.string.Search),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(MaterialTheme.colorScheme.background),
                    showCancelButton = true,
                    onValueChange = {
                        searchText = it
                        groupThreadsViewModel.searchProfilesByName(it)
                    },
                    onSearchCancel = {
                        searchText = ""
                        groupThreadsViewModel.resetSearch()
                    },
                    onSearchClicked = {
                        groupThreadsViewModel.searchProfilesByName(searchText)
                    }
                )
                SelectedUsersSlider(
                    groupThreadsViewModel = groupThreadsViewModel,
                    Modifier.padding(vertical = 20.dp)
                )
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // With no flow yet, the list stays fully empty and does not show the
                    // empty-result text.
                    searchResult?.run {
                        // A count of zero yields a single item that explains why there are no
                        // results, instead of an empty list.
                        if (itemCount > 0) {
                            items(searchResult.itemCount) { index ->
                                val profile = searchResult[index]
                                // The paging list can return null at an index, and such an index
                                // draws neither a row nor a divider.
                                if (profile != null) {
                                    // Whether a row is selected depends on the selected set's
                                    // equality check against this profile object.
                                    InviteUserItem(
                                        displayName = profile.displayName.orEmpty(),
                                        profilePictureId = profile.profilePictureId.orEmpty(),
                                        handle = profile.handle.orEmpty(),
                                        selected = selectedUsers.contains(profile),
                                        modifier = Modifier.clickable(
                                            interactionSource = interactionSource,
                                            indication = null
                                        ) {
                                            groupThreadsViewModel.toggleSelection(profile)
                                        }
                                    )
                                    HorizontalDivider(
                                        thickness = 0.5.dp,
                                        color = Color.LightGray
                                    )
                                }
                            }
                        } else {
                            // When the search has been cleared or has found nothing, this is the
                            // only entry in the list.
                            item {
                                EmptySearchResultView(
                                    searchResult,
                                    Modifier
                                        .padding(PaddingValues(horizontal = 20.dp))
                                        .padding(PaddingValues(top = 10.dp))
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun EmptySearchResultView(
    resultItems: LazyPagingItems<ProfileSummaryDTO>,
    modifier: Modifier = Modifier
) {
    // The text follows the refresh load state. While loading it is blank, on an error it shows the
    // error subtitle, and in any other state it shows the empty-result message. For example, a
    // search that finished with zero hits reaches the last branch.
    Text(
        text = when (resultItems.loadState.refresh) {
            is LoadState.Loading -> ""
            is LoadState.Error ->
                stringResource(R.string.MyRoads_Error_Subtitle)
            else ->
                stringResource(R.string.Group_List_SearchResultEmpty)
        },
        modifier = modifier,
        color = MaterialTheme.colorScheme.onBackground,
        style = RoadsByPorscheTheme.typography.body
    )
}
