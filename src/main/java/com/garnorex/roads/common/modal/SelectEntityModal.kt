/*
 * Shows a bottom-sheet picker in which the user searches and ticks users and/or groups, then
 * confirms to get their ids back. Typed text is debounced into a search value; an empty value
 * shows the default paged lists from SelectEntityViewModel, and any other value shows that model's
 * search flows. Each tab page renders paged rows through the generic SelectEntityResultPage.
 * Ticking a row updates one shared selection, which feeds both the row checkboxes and the
 * horizontal strip of chosen items. Confirming hides the sheet, then dismisses it and reports the
 * ids split by type.
 */
package com.garnorex.roads.common.modal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.R
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.common.shimmerBackground
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCheckBox
import com.garnorex.roads.common.ui.image.RoundGroupImage
import com.garnorex.roads.common.ui.image.RoundProfileImage
import com.garnorex.roads.common.ui.tab.ScrollableTabBar
import com.garnorex.roads.groups.components.GroupMetrics
import com.garnorex.roads.location.SearchInputField
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Any later change to `selection` throws away the picks made in the sheet and restarts from the
 * new list, because both selection holders are remembered with `selection` as their key.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun SelectEntityModal(
    modifier: Modifier = Modifier,
    title: String,
    selection: List<SelectEntityData> = emptyList(),
    rightLabel: String? = null,
    sheetState: SheetState,
    showUsers: Boolean = true,
    showGroups: Boolean = true,
    onEntitiesSelected: (SelectedEntities) -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    val horizontalPadding = 20.dp
    // Used inside `remember` to resolve the tab titles, so the titles are looked up again only
    // when `titleIds` changes.
    val context = LocalContext.current
    val model = hiltViewModel<SelectEntityViewModel>()

    // `searchInput` follows every keystroke, and `searchValue` is its debounced copy that drives
    // the queries; both survive saved-state restoration.
    var searchInput by rememberSaveable { mutableStateOf("") }
    var searchValue by rememberSaveable { mutableStateOf("") }

    // The order is fixed: users first, then groups. A pager page index maps to a category through
    // this list. With both flags false the list is empty and the pager has zero pages.
    val titleIds = remember(showUsers, showGroups) {
        buildList {
            if (showUsers) add(R.string.RouteShare_Category_User_Title)
            if (showGroups) add(R.string.RouteShare_Category_Group_Title)
        }
    }

    val titles = remember(titleIds) { titleIds.map { context.getString(it) } }
    // Recreate the pager state whenever the number of tabs changes
    val pagerState = key(titleIds.size) { rememberPagerState { titleIds.size } }

    // The flows are remembered so that recomposition does not create a new flow, which would make
    // `collectAsLazyPagingItems` start paging again. A hidden category yields null, and its page
    // then falls through to the other branch.
    val followingFlow = remember(showUsers) { if (showUsers) model.followingAsFlow else null }
    val following = followingFlow?.collectAsLazyPagingItems()
    val groupsFlow = remember(showGroups) { if (showGroups) model.getGroupsAsFlow() else null }
    val groups = groupsFlow?.collectAsLazyPagingItems()

    // A new search flow is created for each debounced value. An empty value gives null, and it
    // also makes the Crossfade below show the default lists. For example, a searchValue of "ab"
    // gives a flow for "ab", and clearing the field drops it again.
    val userSearchFlow = remember(searchValue, showUsers) {
        if (showUsers && searchValue.isNotEmpty()) model.getUserSearchResultAsFlow(searchValue) else null
    }
    val userSearchResult = userSearchFlow?.collectAsLazyPagingItems()
    val groupSearchFlow = remember(searchValue, showGroups) {
        if (showGroups && searchValue.isNotEmpty()) model.getGroupsSearchResultAsFlow(searchValue) else null
    }
    val groupSearchResult = groupSearchFlow?.collectAsLazyPagingItems()

    val coroutineScope = rememberCoroutineScope()

    // The selection is held twice. `selectedEntities` is observable state that drives the strip
    // and the confirm result. `selectedIds` is a plain set that backs the fast `itemSelected`
    // lookup for rows. Because the set is not snapshot state, the rows only refresh after a toggle
    // because the `selectedEntities` write in the same callback triggers recomposition.
    var selectedEntities by remember(selection) { mutableStateOf(selection) }
    val selectedIds = remember(selection) { selection.map { it.id }.toMutableSet() }

    // Selecting appends to the end of the list, so the strip shows picks in the order they were
    // made. Deselecting removes every list entry equal to `entityData` under SelectEntityData
    // equality, and removes the id from the set.
    val onSelectionChange: (SelectEntityData, Boolean) -> Unit = { entityData, selected ->
        if (selected) {
            selectedIds.add(entityData.id)
            selectedEntities = selectedEntities.toMutableList().apply { add(entityData) }.toList()
        } else {
            selectedIds.remove(entityData.id)
            selectedEntities = selectedEntities.toMutableList().apply { removeIf { it == entityData } }.toList()
        }
    }
    val itemSelected: (String) -> Boolean = { id ->
        selectedIds.contains(id)
    }

    // Debounce the search input before it is used for searching
    LaunchedEffect(searchInput) {
        // Each change to `searchInput` cancels the running effect and starts a new one, so
        // `searchValue` updates only after 500 ms with no typing. For example, keys pressed at 0
        // ms and 300 ms give a single update at 800 ms.
        delay(500)
        searchValue = searchInput
    }

    // On confirm, the selection is split by type into id lists, and an empty category becomes null
    // rather than an empty list. For example, two users and no groups gives users = [u1, u2] and
    // groups = null. The sheet is hidden first. `invokeOnCompletion` then runs `onDismissRequest`
    // and `onEntitiesSelected`, in that order, once the hide finishes, whether it completes or is
    // cancelled.
    RoadsModalBottomSheet(
        title = title,
        rightLabel = rightLabel ?: stringResource(R.string.Groups_GroupInvite_InviteCTA),
        onRightLabelClick = {
            val entities = SelectedEntities()
            selectedEntities.filter { it.type == SelectEntityDataType.USER }.map { it.id }.let {
                entities.users = if (it.isEmpty()) null else it.toMutableList()
            }
            selectedEntities.filter { it.type == SelectEntityDataType.GROUP }.map { it.id }.let {
                entities.groups = if (it.isEmpty()) null else it.toMutableList()
            }

            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                onDismissRequest()
                onEntitiesSelected(entities)
            }
        },
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        padding = PaddingValues(horizontal = 0.dp),
        modifier = modifier.fillMaxSize(),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(20.dp), modifier = Modifier) {

            // Edits change only the raw input. The cancel button clears it, and the debounce then
            // switches the pages back to the default lists after 500 ms.
            SearchInputField(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .heightIn(min = 50.dp)
                    .padding(horizontal = horizontalPadding),
                value = searchInput,
                placeholder = stringResource(R.string.Search),
                onValueChange = { searchInput = it },
                showCancelButton = true,
                onSearchCancel = { searchInput = "" },
            )

            // Holds the selection strip and the tab bar stacked directly on top of each other,
            // with no spacing between them.
            Column(verticalArrangement = Arrangement.Top) {

                // Display current selected entities
                AnimatedVisibility(
                    visible = selectedEntities.isNotEmpty(),
                    modifier = Modifier.animateContentSize(),
                    enter = fadeIn(),
                ) {
                    // Tapping the close badge on a chip goes through the same `onSelectionChange`
                    // path as unticking the row, so the set and the list stay in step.
                    SelectedEntityList(
                        items = selectedEntities,
                        contentPadding = PaddingValues(horizontal = horizontalPadding),
                        onRemoveClick = { onSelectionChange(it, false) },
                    )
                }

                // Tapping a tab animates the shared pager to that page. Swiping the pager moves
                // the same `pagerState` that the tab bar is given.
                ScrollableTabBar(
                    titles = titles,
                    pagerState = pagerState,
                    edgePadding = horizontalPadding,
                    onTabClick = { position ->
                        coroutineScope.launch { pagerState.animateScrollToPage(position) }
                    }
                )
            }

            // Crossfades between the default content and the search content whenever searchValue
            // turns empty or non-empty. Both states use one `pagerState`, so the current tab is
            // kept across the switch.
            Crossfade(
                targetState = searchValue.isNotEmpty(),
                label = "",
                content = { showSearch ->
                    HorizontalPager(state = pagerState) { index ->
                        if (showSearch) {
                            // The page's content is chosen by looking up its title id, not its raw
                            // index. With only groups shown, page 0 is therefore the group page.
                            // Any page that is not the user page falls to the group branch, which
                            // renders nothing when the group flow is null.
                            if (titleIds[index] == R.string.RouteShare_Category_User_Title && userSearchResult != null) {
                                UserResultPage(
                                    items = userSearchResult,
                                    itemSelected = itemSelected,
                                    onSelectionChange = onSelectionChange,
                                )
                            } else {
                                groupSearchResult?.let {
                                    GroupResultPage(
                                        items = it,
                                        itemSelected = itemSelected,
                                        onSelectionChange = onSelectionChange
                                    )
                                }
                            }
                        } else {
                            // Mirrors the search branch, using the followed-users list and the
                            // full group list instead of the search results.
                            if (titleIds[index] == R.string.RouteShare_Category_User_Title && following != null) {
                                UserResultPage(
                                    items = following,
                                    itemSelected = itemSelected,
                                    onSelectionChange = onSelectionChange,
                                )
                            } else {
                                groups?.let {
                                    GroupResultPage(
                                        items = it,
                                        itemSelected = itemSelected,
                                        onSelectionChange = onSelectionChange,
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}

@Composable
fun SelectedEntityList(
    modifier: Modifier = Modifier,
    items: List<SelectEntityData> = emptyList(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onRemoveClick: (SelectEntityData) -> Unit = {},
) {
    // Rows are keyed by entity id, so each chip keeps its own remembered animation state when a
    // chip in front of it is removed.
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        items(items, key = { it.id }) { item ->
            SelectedEntityItem(
                data = item,
                onRemoveClick = { onRemoveClick(item) },
            )
        }
    }
}

/**
 * Runs a short entry sequence for each chip. On first composition the avatar scales in and the
 * label fades in, and 200 ms later the close badge scales in. The flags are saveable, so after a
 * state restore a chip shows at once, without animating.
 */
@Composable
fun SelectedEntityItem(
    modifier: Modifier = Modifier,
    data: SelectEntityData,
    onRemoveClick: () -> Unit = {},
) {
    // Sets how faint the ring around the avatar is: 0.2 alpha in dark theme and 0.15 in light.
    val alpha = if (isSystemInDarkTheme()) 0.2f else 0.15f

    var visible by rememberSaveable { mutableStateOf(false) }
    var closeVisible by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        visible = true
        delay(200)
        closeVisible = true
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        Box(Modifier.size(60.dp), contentAlignment = Alignment.TopStart) {
            androidx.compose.animation.AnimatedVisibility(
                visible = visible,
                enter = scaleIn()
            ) {
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .border(
                            2.dp,
                            MaterialTheme.colorScheme.onBackground.copy(alpha = alpha),
                            CircleShape
                        )
                        .padding(4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // For a user chip, `data.id` serves as the profile id. For a group chip,
                    // `imageId` is used instead. Any other type leaves the ring empty.
                    when (data.type) {
                        SelectEntityDataType.USER -> {
                            RoundProfileImage(
                                modifier = Modifier.fillMaxSize(),
                                profileId = data.id,
                                maxWidth = 52.dp
                            )
                        }

                        SelectEntityDataType.GROUP -> {
                            RoundGroupImage(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Green, CircleShape),
                                pictureId = data.imageId,
                            )
                        }

                        else -> {}
                    }
                }
            }

            // Sits at the top-end corner of the 60 dp box, overlapping the avatar ring. Taps on it
            // go to `onRemoveClick`.
            androidx.compose.animation.AnimatedVisibility(
                visible = closeVisible,
                modifier = Modifier.align(Alignment.TopEnd),
                enter = scaleIn(),
            ) {
                Icon(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background, CircleShape)
                        .clip(CircleShape)
                        .clickable(enabled = true, onClick = onRemoveClick),
                    painter = painterResource(R.drawable.ic_close_20),
                    tint = MaterialTheme.colorScheme.onBackground,
                    contentDescription = "",
                )
            }
        }

        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
        ) {
            // A null label shows as empty text. Minimum intrinsic width with a single line and
            // ellipsis keeps a long name from widening the chip.
            Text(
                modifier = Modifier.width(IntrinsicSize.Min),
                text = data.label ?: "",
                style = RoadsByPorscheTheme.typography.caption2,
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Adapts paged profiles to the generic page. Rows are keyed by profile id and are ticked by asking
 * `itemSelected` for that id. A new SelectEntityData is built from the profile on each toggle.
 */
@Composable
fun UserResultPage(
    modifier: Modifier = Modifier,
    noResultMessage: String? = null,
    header: String? = null,
    items: LazyPagingItems<ProfileSummaryDTO>? = null,
    itemSelected: (String) -> Boolean = { false },
    onSelectionChange: (SelectEntityData, Boolean) -> Unit = { _, _ -> },
) {
    SelectEntityResultPage(
        modifier = modifier,
        noResultMessage = noResultMessage,
        header = header,
        items = items,
        key = { it.id },
    ) { profile ->
        SelectUserItem(
            profileId = profile.id,
            displayName = profile.displayName,
            handle = profile.handle,
            selected = itemSelected(profile.id),
            onSelectionChange = { selected -> onSelectionChange(SelectEntityData.of(profile), selected) }
        )
    }
}

/**
 * Adapts paged groups to the generic page. The name prefers the `text` field and falls back to
 * `originalText`. The location comes from the region name in the same way, and a missing region
 * becomes null, which SelectGroupItem replaces with a default label.
 */
@Composable
fun GroupResultPage(
    modifier: Modifier = Modifier,
    noResultMessage: String? = null,
    header: String? = null,
    items: LazyPagingItems<GroupDTO>? = null,
    itemSelected: (String) -> Boolean = { false },
    onSelectionChange: (SelectEntityData, Boolean) -> Unit = { _, _ -> },
) {
    SelectEntityResultPage(
        modifier = modifier,
        noResultMessage = noResultMessage,
        header = header,
        items = items,
        key = { it.id },
    ) { group ->
        SelectGroupItem(
            pictureId = group.content.gallery.primaryPictureId,
            name = group.content.name.text ?: group.content.name.originalText,
            location = group.region?.name?.let { name -> name.text ?: name.originalText },
            numMembers = group.members.count,
            postsCount = group.posts.postCount,
            commentCount = group.posts.totalCommentCount,
            selected = itemSelected(group.id),
            onSelectionChange = { selected -> onSelectionChange(SelectEntityData.of(group), selected) },
        )
    }
}

/**
 * Has four outcomes. With null items, only the optional header is shown. With a positive
 * `itemCount`, the rows are listed. With zero items after a refresh that is not loading,
 * `noResultMessage` is shown if one was given. With zero items during loading or after an error,
 * nothing is shown below the header. The default key falls back to `hashCode`.
 */
@Composable
fun <T : Any> SelectEntityResultPage(
    modifier: Modifier = Modifier,
    noResultMessage: String? = null,
    header: String? = null,
    items: LazyPagingItems<T>? = null,
    key: (T) -> Any = { it.hashCode() },
    factory: @Composable (T) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        header?.let {
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = it,
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.title3,
            )
        }

        items?.let { pagingItems ->
            if (pagingItems.itemCount > 0) {
                // The 40 dp bottom padding lets the last row scroll clear of the sheet's bottom
                // edge.
                LazyColumn(contentPadding = PaddingValues(bottom = 40.dp)) {
                    // Reading `pagingItems[index]` tells Paging which item is being shown, which
                    // lets it load further pages as the list scrolls. A placeholder comes back as
                    // null and renders nothing, and `itemKey` supplies a key for it.
                    items(
                        count = pagingItems.itemCount,
                        key = pagingItems.itemKey { item -> key(item) },
                        itemContent = { index ->
                            pagingItems[index]?.let { item ->
                                factory.invoke(item)
                            }
                        }
                    )
                }
            } else if (pagingItems.loadState.refresh is LoadState.NotLoading && (pagingItems.itemCount == 0)) {
                // A null `noResultMessage`, which the modal's pages always pass, leaves an empty
                // result blank instead of showing the bordered view.
                noResultMessage?.let { message ->
                    SelectEntityEmptyView(
                        text = message,
                        modifier = Modifier.padding(horizontal = 20.dp)
                    )
                }
            }
        }
    }
}

/**
 * Shows the display name as the title and the handle as the subtitle, with a 40 dp profile avatar.
 */
@Composable
fun SelectUserItem(
    modifier: Modifier = Modifier,
    profileId: String,
    displayName: String?,
    handle: String?,
    selected: Boolean = false,
    onSelectionChange: (Boolean) -> Unit
) {
    SelectEntityItem(
        modifier = modifier,
        title = displayName,
        subtitle = handle,
        selected = selected,
        onSelectionChange = onSelectionChange,
        image = {
            RoundProfileImage(
                modifier = Modifier.size(40.dp),
                profileId = profileId,
                maxWidth = 40.dp,
            )
        }
    )
}

@Composable
fun SelectGroupItem(
    modifier: Modifier = Modifier,
    pictureId: String?,
    name: String?,
    location: String?,
    numMembers: Int,
    postsCount: Int,
    commentCount: Int,
    selected: Boolean = false,
    onSelectionChange: (Boolean) -> Unit,
) {
    // A null location is replaced by the default short address name. The group metrics are placed
    // under the subtitle.
    SelectEntityItem(
        modifier = modifier,
        title = name,
        subtitle = location ?: stringResource(R.string.Address_Default_ShortName),
        addition = {
            GroupMetrics(
                numMembers = numMembers,
                postsCount = postsCount,
                commentCount = commentCount
            )
        },
        selected = selected,
        onSelectionChange = onSelectionChange,
        image = {
            RoundGroupImage(
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.Top),
                pictureId = pictureId,
                maxWidth = 40.dp,
            )
        }
    )
}

/**
 * The whole row is one click target. Each tap reports the opposite of the current `selected`, so
 * the caller's state decides what the checkbox shows next. A null title or subtitle renders as
 * empty text, so every row keeps two text lines.
 */
@Composable
fun SelectEntityItem(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    addition: @Composable (ColumnScope.() -> Unit)? = null,
    selected: Boolean = false,
    onSelectionChange: (Boolean) -> Unit = {},
    image: @Composable RowScope.() -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clickable { onSelectionChange(!selected) }
            .fillMaxSize(1f)
            .padding(horizontal = 20.dp, vertical = 15.dp)
    ) {
        image()
        // Takes all the width left between the image and the checkbox, so long text ellipsizes
        // instead of pushing the checkbox out of the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(
                text = title ?: "",
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = RoadsByPorscheTheme.typography.subHeadlineBold,
            )
            Text(
                text = subtitle ?: "",
                color = MaterialTheme.colorScheme.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = RoadsByPorscheTheme.typography.subHeadline,
            )
            // Invoked with this Column as its receiver, so extra content such as group metrics
            // stacks below the subtitle.
            addition?.invoke(this)
        }
        RoadsCheckBox(
            selected,
            Modifier.padding(5.dp),
            false
        )
    }
}

/**
 * Shows a shimmer placeholder whose geometry matches SelectEntityItem: a 40 dp circle, two 15 dp
 * bars at half and four tenths of the text width, and an unticked checkbox.
 */
@Composable
fun SelectEntityLoadingItem(
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxSize(1f)
            .padding(horizontal = 20.dp, vertical = 15.dp)
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .shimmerBackground(shape = CircleShape)
        )

        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(15.dp)
                    .shimmerBackground(
                        shape = RoundedCornerShape(5.dp)
                    )
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(15.dp)
                    .shimmerBackground(
                        shape = RoundedCornerShape(5.dp)
                    )
            )
        }
        RoadsCheckBox(
            modifier = Modifier.padding(5.dp),
            checked = false
        )
    }
}

/**
 * Shows a bordered box holding a message. The text uses the same faint alpha as the border, 0.2 in
 * dark theme and 0.15 in light.
 */
@Composable
fun SelectEntityEmptyView(
    modifier: Modifier = Modifier,
    text: String,
) {
    val alpha = if(isSystemInDarkTheme()) 0.2f else 0.15f
    Box(modifier = modifier
        .fillMaxWidth(1f)
        .border(1.5.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = alpha), RoundedCornerShape(15.dp))
        .padding(20.dp), contentAlignment = Alignment.TopStart) {
        Text(
            modifier = Modifier,
            text = text,
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = alpha),
            textAlign = TextAlign.Center,
            style = RoadsByPorscheTheme.typography.subHeadline,
        )
    }
}
