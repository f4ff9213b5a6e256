/*
 * Shows one profile's followers and the profiles it follows as two swipeable tabs, each backed by
 * a paged list. FollowerScreen gets the view model, starts loading the profile for the given id,
 * and builds both paged lists from that same id; a centered spinner shows until the profile
 * arrives. Follow and unfollow requests go through the view model, and when a request succeeds
 * both lists refresh. ProfileList picks a spinner, a keyed list or an empty-state view,
 * ProfileItem draws one row, and StateToggleButton reports taps as the requested new state. A
 * search sheet opened from the top bar refreshes both lists when it is dismissed.
 */
package com.garnorex.roads.profile.follower

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.screen.rememberTopBarState
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.button.OutlineButton
import com.garnorex.roads.common.ui.image.RoundProfileImage
import com.garnorex.roads.common.ui.tab.ScrollableTabBar
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.profile.ProfileSearchModal
import com.garnorex.roads.R

import kotlinx.coroutines.launch

/**
 * The opt-in is needed because rememberModalBottomSheetState is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FollowerScreen(
    profileId: String?,
    editable: Boolean = false,
    screenNavController: NavController = rememberNavController(),
    onShowScreen: (TopBarState?) -> Unit,
) {
    val model = hiltViewModel<FollowerViewModel>()
    val profile by model.profile.observeAsState()
    // remember(profileId) keeps one flow per id, so recomposition does not restart paging; the
    // nullable result leaves follower null when no flow is returned.
    val follower = remember(profileId) { model.getFollowerAsFlow(profileId) }?.collectAsLazyPagingItems()
    val following = remember(profileId) { model.getFollowingAsFlow(profileId) }?.collectAsLazyPagingItems()
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping halfway.
    val modalState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This flag is held with remember, not rememberSaveable, so an open sheet is not restored
    // after the activity is recreated.
    val showProfileSearchModal = remember { mutableStateOf(false) }
    // The click handler is created once around the shared flag, so the top bar action keeps the
    // same lambda across recompositions.
    val onSearchClick = remember { ShowProfileSearchModal(showProfileSearchModal) }

    // The view model's result is passed back so the row can act on success or failure. Both lists
    // refresh because one follow can change either tab, for example following a follower adds a
    // row under Following.
    val onFollow: suspend (String) -> Boolean = { id ->
        val followed = model.follow(id)
        if (followed) {
            follower?.refresh()
            following?.refresh()
        }
        followed
    }
    // This mirrors onFollow: both lists refresh only when the view model reports success.
    val onUnfollow: suspend (String) -> Boolean = { id ->
        val unfollowed = model.unfollow(id)
        if (unfollowed) {
            follower?.refresh()
            following?.refresh()
        }
        unfollowed
    }
    // The order of this list sets the page indices: 0 is Followers and 1 is Following. Its size of
    // 2 is also the pager's page count.
    val titles = listOf(
        stringResource(id = R.string.Community_Menu_People_Followers_Title),
        stringResource(id = R.string.Community_Menu_People_Following_Title)
    )
    val pagerState = rememberPagerState { titles.size }
    // The title is always the Followers string, whichever tab is selected.
    val topBarState = rememberTopBarState(
        title = stringResource(id = R.string.Community_Menu_People_Followers_Title),
        actions = {
            Icon(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 20.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onSearchClick),
                tint = MaterialTheme.colorScheme.onBackground,
            )
        }
    )
    // The scope belongs to this composition, so a tab scroll still running when the screen leaves
    // is cancelled.
    val coroutineScope = rememberCoroutineScope()
    // Each tab click launches a page scroll with the pager state and the clicked index.
    val onTabClicked: (Int) -> Unit = { index ->
        coroutineScope.launch(block = ScrollToPageAction(pagerState, index))
    }
    // Keyed on profileId, so the load runs again when the id changes. A null id only logs an
    // error, so profile stays null and the spinner below remains.
    LaunchedEffect(profileId) {
        if (profileId != null) {
            model.loadProfile(profileId)
        } else {
            L.e(ProfileIdMissingMessage)
        }
    }
    RoadsScreen(state = topBarState, onShowScreen = onShowScreen) {
        // profile comes from LiveData and is null until loadProfile has delivered a value.
        if (profile != null) {
            Column(modifier = Modifier.fillMaxSize()) {
                ScrollableTabBar(
                    titles = titles,
                    pagerState = pagerState,
                    edgePadding = 20.dp,
                    onTabClick = onTabClicked
                )
                // Every page other than 0 is treated as FOLLOWING.
                // The lists are there whenever the profile is: both come from the same profileId.
                val pageContent = FollowerPageContent(
                    profile!!, follower!!, following!!, editable, onFollow, onUnfollow,
                    screenNavController, showProfileSearchModal
                )
                // Each page calls pageContent with the pager scope as receiver and its own index.
                HorizontalPager(state = pagerState) { page ->
                    pageContent(this, page)
                }
            }
        } else {
            Box(modifier = Modifier.fillMaxSize()) {
                RoadsCircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }
    // The sheet stays composed while the flag is true. Dismissal refreshes both lists and then
    // clears the flag, which removes the sheet.
    if (showProfileSearchModal.value) {
        ProfileSearchModal(
            onDismissRequest = {
                follower?.refresh()
                following?.refresh()
                showProfileSearchModal.value = false
            },
            onProfileClick = { clickedProfileId ->
                screenNavController.navigate(ScreenRoute.Profile.withParams(clickedProfileId))
            },
            sheetState = modalState
        )
    }
}

/**
 * There are three states. A null items shows a spinner, a positive itemCount shows the list, and a
 * count of zero shows the empty view for the given type.
 */
@Composable
fun ProfileList(
    type: ProfileListType,
    items: LazyPagingItems<ProfileSummaryDTO>?,
    displayName: String,
    modifier: Modifier = Modifier,
    editable: Boolean = false,
    onProfileClick: (String) -> Unit,
    onSearchProfilesClick: () -> Unit,
    onFollow: suspend (String) -> Boolean,
    onUnfollow: suspend (String) -> Boolean,
) {
    if (items == null) {
        Box(modifier = modifier) {
            RoadsCircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
            )
        }
    } else if (items.itemCount > 0) {
        // contentPadding adds 20dp on every side of the scrolled content rather than around the
        // viewport.
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(20.dp)
        ) {
            // Keys must be unique per row, so duplicate profile ids in one list would break the
            // LazyColumn. Keying by id keeps each row's toggle and loading state with its own
            // profile when a refresh reorders the list.
            items(
                count = items.itemCount,
                key = items.itemKey(ProfileKey)
            ) { i ->
                ProfileListItem(items, onFollow, onUnfollow, onProfileClick)(this, i)
            }
        }
    } else {
        // The empty view receives its own padded Modifier instead of the modifier parameter.
        ProfileListEmptyView(
            modifier = Modifier.padding(20.dp),
            type = type,
            editable = editable,
            displayName = displayName,
            onSearchProfilesClick = onSearchProfilesClick
        )
    }
}

/**
 * One row shows an avatar, a name, a handle and a follow toggle. The toggle keeps a local copy of
 * the state so it can change before the list refreshes.
 */
@Composable
fun ProfileItem(
    modifier: Modifier = Modifier,
    profileId: String,
    displayName: String?,
    handle: String?,
    following: Boolean = false,
    onFollow: suspend (String) -> Boolean,
    onUnfollow: suspend (String) -> Boolean,
    onClick: () -> Unit = ProfileItemNoOp,
) {
    // The inputs profileId and following reset this state whenever the server value changes. For
    // example, a row with following=false is tapped, the local value becomes true, and after a
    // refresh that delivers following=true it starts again from true. The key is "true" or
    // "false".
    val toggled = rememberSaveable(profileId, following, key = following.toString()) { mutableStateOf(following) }
    // loading is not saved; it disables the toggle while a request is running.
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Each change is launched in the row's scope with the new value, both callbacks, the id and
    // both states, so it is cancelled if the row leaves composition.
    val onToggleChange: (Boolean) -> Unit = { newToggled: Boolean ->
        scope.launch(block = ProfileToggleChange(newToggled, onFollow, profileId, onUnfollow, loading, toggled))
    }

    Column(
        modifier = modifier
            .clickable { onClick() }
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // maxWidth matches the 40dp size so the image is requested no larger than it is drawn.
            RoundProfileImage(profileId = profileId, modifier = Modifier.size(40.dp), maxWidth = 40.dp)
            Column(
                modifier = Modifier.weight(1.0f)
            ) {
                // A null or empty display name falls back to the generic unknown-name string.
                Text(
                    text = if (displayName.isNullOrEmpty()) stringResource(R.string.Profile_Unknown_DisplayName) else displayName,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadlineBold,
                )
                // A present handle gets an "@" prefix; a null handle renders an empty string.
                Text(
                    text = handle?.let { "@$it" } ?: "",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadline
                )
            }
            // labelOn is shown while toggled, so a followed profile offers Unfollow and an
            // unfollowed one offers Follow.
            StateToggleButton(
                labelOn = stringResource(id = R.string.Community_People_Unfollow),
                labelOff = stringResource(id = R.string.Community_People_Follow),
                toggled = toggled.value,
                loading = loading.value,
                onToggleChange = onToggleChange
            )
        }
        // The divider alpha is 0.2 in dark theme and 0.15 in light.
        HorizontalDivider(
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = if (isSystemInDarkTheme()) 0.2f else 0.15f)
        )
    }
}

/**
 * editable selects the plain message and adds a search button; otherwise the message is formatted
 * with displayName.
 */
@Composable
fun ProfileListEmptyView(
    modifier: Modifier = Modifier,
    type: ProfileListType,
    editable: Boolean,
    displayName: String,
    onSearchProfilesClick: () -> Unit = ProfileListEmptyNoOp,
){
    // This when is used as an expression without else, so adding a case to ProfileListType breaks
    // compilation here until it is handled.
    val text = when(type) {
        ProfileListType.FOLLOWER -> if (editable) stringResource(id = R.string.Profile_Entourage_Followers_Empty_Text) else stringResource(
                id = R.string.Profile_Entourage_Followers_External_Empty_Text,
                displayName
            )
        ProfileListType.FOLLOWING -> if (editable) stringResource(id = R.string.Profile_Entourage_Following_Empty_Text) else stringResource(
                id = R.string.Profile_Entourage_Following_External_Empty_Text,
                displayName
            )
    }
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.largeTitle,
            textAlign = TextAlign.Center
        )
        // The search button appears only when editable, with its label chosen by the same type
        // switch.
        if (editable) {
            val buttonText = when(type) {
                ProfileListType.FOLLOWER -> stringResource(id = R.string.Profile_Entourage_Followers_Empty_Button)
                ProfileListType.FOLLOWING -> stringResource(id = R.string.Profile_Entourage_Following_Empty_Button)
            }
            OutlineButton(
                label = buttonText,
                modifier = Modifier
                    .padding(top = 50.dp)
                    .heightIn(min = 60.dp)
                    .fillMaxWidth(),
                iconLeft = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search),
                        contentDescription = null
                    )
                },
                onClick = onSearchProfilesClick
            )
        }
    }
}

/**
 * A pill-shaped button that flips between two labels and inverted colors. It does not change its
 * own state: a tap reports the opposite value and the caller decides what toggled becomes.
 */
@Composable
fun StateToggleButton(
    modifier: Modifier = Modifier,
    labelOn: String,
    labelOff: String,
    loading: Boolean = false,
    toggled: Boolean = false,
    onToggleChange: (toggled: Boolean) -> Unit = StateToggleNoOp,
) {
    // The label is recomputed only when toggled changes.
    val label by remember(toggled) { mutableStateOf(if (toggled) labelOn else labelOff) }
    // When toggled, the button is filled with onBackground and the label uses background,
    // inverting the untoggled look. Both colors animate between the two states.
    val backgroundColor by animateColorAsState(
        targetValue = if (toggled) MaterialTheme.colorScheme.onBackground else MaterialTheme.colorScheme.background,
        label = "StateToggleButton.backgroundColorAnimation"
    )
    val labelColor by animateColorAsState(
        targetValue = if (toggled) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.onBackground,
        label = "StateToggleButton.labelColorAnimation"
    )
    // The callback receives the negation, so a tap while toggled=false calls onToggleChange(true).
    // It is remembered on toggled and the callback so it never reports a stale value.
    val onClick = remember(toggled, onToggleChange) {{ onToggleChange(!toggled) }}
    // Order matters here. Clipping before clickable keeps the ripple inside the rounded corners,
    // the background is drawn under the padding, and animateContentSize smooths width changes
    // between the label and the spinner.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick, enabled = !loading)
            .border(1.dp, MaterialTheme.colorScheme.onBackground, RoundedCornerShape(10.dp))
            .background(backgroundColor, RoundedCornerShape(10.dp))
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .animateContentSize()
    ) {
        // Crossfade switches on loading, fading between a 20dp spinner and the label.
        Crossfade(loading, label = "StateToggleButton.crossfade") {
            if (it) {
                RoadsCircularProgressIndicator(
                    modifier = Modifier.size(20.dp)
                )
            } else {
                Text(
                    text = label,
                    color = labelColor,
                    style = RoadsByPorscheTheme.typography.subHeadline
                )
            }
        }
    }
}
