/*
 * Builds the Groups tab from a view model that exposes refresh state, a notification count and
 * four paged feeds as LiveData. Each feed is observed and replaced by an empty flow while still
 * null, then collected into paging items that the lazy list reads. Remembered booleans drive the
 * creation sheet, the search overlay and the notification notice, and the top bar and dialogs act
 * on them through remembered callback objects. A load is started on first composition, and
 * pull-to-refresh and the error screen's retry both call load() again.
 */
package com.garnorex.roads.groups

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.ui.PorschePullToRefreshIndicator
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.groups.components.GroupRecommendationSlider
import com.garnorex.roads.groups.components.MoreRecommendationsSlider
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.model.convertGroupDto
import com.garnorex.roads.groups.modal.CreateGroupModal
import com.garnorex.roads.groups.viewmodel.GroupsViewModel
import com.garnorex.roads.notification.PushDeactivatedNotice
import kotlinx.coroutines.flow.emptyFlow

/**
 * The Groups tab: my bookmarked groups, my other groups, recommendations and more recommendations,
 * with search, group creation and the notification centre reached from the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun GroupsScreen(
    onShowScreen: (TopBarState?) -> Unit,
    screenNavController: NavHostController,
    onRequestNotificationPermission: () -> Boolean,
    groupsViewModel: GroupsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The initial values false and 0 mean no spinner and no badge show before the LiveData emits.
    val isRefreshing by groupsViewModel.isRefreshing.observeAsState(false)
    val notificationCount by groupsViewModel.notificationCount.observeAsState(0)
    // These four observations have no initial value, so each stays null until the view model posts
    // a flow.
    val myGroupsFlow by groupsViewModel.myGroupsFlow.observeAsState()
    val myBookmarkedGroupsFlow by groupsViewModel.myBookmarkedGroupsFlow.observeAsState()
    val groupRecommendationFlow by groupsViewModel.groupRecommendationFlow.observeAsState()
    val moreRecommendationFlow by groupsViewModel.moreRecommendationFlow.observeAsState()

    // Each flow is null until the first load; an empty flow keeps the lists empty meanwhile.
    val myGroupItems = (myGroupsFlow ?: remember { emptyFlow() }).collectAsLazyPagingItems()
    val myBookmarkedGroupItems = (myBookmarkedGroupsFlow ?: remember { emptyFlow() }).collectAsLazyPagingItems()
    val recommendationItems = (groupRecommendationFlow ?: remember { emptyFlow() }).collectAsLazyPagingItems()
    val moreRecommendationItems = (moreRecommendationFlow ?: remember { emptyFlow() }).collectAsLazyPagingItems()

    // Both flags live only in this composition and start as false again if the screen leaves
    // composition and returns.
    val showGroupCreationModal = remember { mutableStateOf(false) }
    val showGroupSearchOverlay = remember { mutableStateOf(false) }
    // The notice shows while this app's notifications are switched off.
    val showNotificationPermissionNotice = remember {
        // This is read once at first composition. The remember has no key, so turning
        // notifications on elsewhere does not by itself clear the notice while the screen stays
        // composed.
        mutableStateOf(!NotificationManagerCompat.from(context).areNotificationsEnabled())
    }
    // Passing true skips the partially expanded state, so the creation sheet opens fully.
    val groupCreationSheetState = rememberModalBottomSheetState(true)
    // The permission dialog's result goes to PermissionRequestLauncherCallback and does not update
    // this screen's state.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionRequestLauncherCallback
    )
    // Remembered so that the same callback instance survives recompositions and can be captured by
    // the forwarder below.
    val hideNotificationPermissionNotice = remember { HideNotificationPermissionNotice(showNotificationPermissionNotice) }
    val requestNotificationPermission = remember {
        RequestNotificationPermissionForwarder {
            // Before Android 13, or once the user has declined with rationale, the system settings
            // decide, so only the notice is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !onRequestNotificationPermission()) {
                // On API 33 and newer, the runtime prompt is launched only when the caller's check
                // returns false.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            // The notice is hidden in every case, whether or not the prompt was launched.
            hideNotificationPermissionNotice()
        }
    }

    // The group is converted with the current user's public profile id, which is null if any step
    // of that chain is null, and saved to the view model before navigating to the thread overview.
    val onMyGroupClicked: (GroupDTO) -> Unit = { group ->
        groupsViewModel.saveGroupData(convertGroupDto(groupsViewModel.user.value?.primaryProfile?.publicProfile?.id, group))
        screenNavController.navigate(ScreenRoute.GroupThreadOverView.withParams(group.id))
    }
    // Recommended groups open the detail screen by id, without saving group data first.
    val onRecommendedGroupClicked: (GroupDTO) -> Unit = { group ->
        screenNavController.navigate(ScreenRoute.GroupDetail.withParams(group.id))
    }
    // A search result always closes the overlay first. A result with a null groupId only closes it
    // and navigates nowhere.
    val onSearchedGroupClicked: (GroupData) -> Unit = { group ->
        showGroupSearchOverlay.value = false
        group.groupId?.let { screenNavController.navigate(ScreenRoute.GroupDetail.withParams(it)) }
    }

    // Pulling calls load(). The indicator follows isRefreshing from the view model, not the
    // gesture itself.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { groupsViewModel.load() })

    // Loads once when the tab is first shown; later visits keep the loaded feeds.
    LaunchedEffect(Unit) {
        ReloadGroups(groupsViewModel)()
    }

    RoadsScreen(
        onShowScreen = onShowScreen
    ) {
        Column {
            GroupsTopBar(
                notificationCount = notificationCount,
                onNotificationIconClicked = remember { NavigateToNotificationCenter(screenNavController) },
                onSearchIconClicked = remember { ShowGroupSearchOverlay(showGroupSearchOverlay) },
                onAddIconClicked = remember { ShowGroupCreationModal(showGroupCreationModal) }
            )
            // Order matters. A null feed shows loading before the error check runs, and only a
            // refresh error on my groups (not on the other three feeds) replaces the list with the
            // error screen.
            when {
                myGroupsFlow == null -> GroupsLoadingScreen()
                // Retry calls the same load() as pull-to-refresh.
                myGroupItems.loadState.refresh is LoadState.Error -> GroupsErrorScreen(onRetryClicked = { groupsViewModel.load() })
                else -> Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState)
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(vertical = 20.dp)
                    ) {
                        // While the flag is set, the notice is the first list item, and tapping it
                        // goes to requestNotificationPermission.
                        if (showNotificationPermissionNotice.value) {
                            item {
                                PushDeactivatedNotice(
                                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                                    onClick = requestNotificationPermission
                                )
                            }
                        }
                        item(content = ComposableSingletonsGroupsScreenKt.`lambda-1`)
                        // Shows while both my bookmarked groups and my groups report zero items,
                        // including while an empty placeholder flow is still in use for either
                        // feed.
                        if (myBookmarkedGroupItems.itemCount == 0 && myGroupItems.itemCount == 0) {
                            item(content = ComposableSingletonsGroupsScreenKt.`lambda-2`)
                        }
                        // Bookmarked groups come before the remaining groups, and both are
                        // expanded item by item into the same column.
                        items(count = myBookmarkedGroupItems.itemCount) { index ->
                            GroupsScreenLoadedItemContent(myBookmarkedGroupItems, groupsViewModel, onMyGroupClicked)(this, index)
                        }
                        items(count = myGroupItems.itemCount) { index ->
                            MyGroupItemContent(index, myGroupItems, groupsViewModel, onMyGroupClicked)
                        }
                        // Each recommendation block, with its leading item, appears only when its
                        // feed has at least one item. Both blocks reuse the same leading item
                        // content.
                        if (recommendationItems.itemCount > 0) {
                            item(content = ComposableSingletonsGroupsScreenKt.`lambda-3`)
                            item {
                                RecommendedGroupsItemContent(groupsViewModel, recommendationItems, onRecommendedGroupClicked)
                            }
                        }
                        if (moreRecommendationItems.itemCount > 0) {
                            item(content = ComposableSingletonsGroupsScreenKt.`lambda-3`)
                            item {
                                MoreRecommendationsItemContent(groupsViewModel, moreRecommendationItems, onRecommendedGroupClicked)
                            }
                        }
                    }
                    // Drawn after the list inside the Box, so it sits on top of the list at the
                    // top centre.
                    PorschePullToRefreshIndicator(
                        refreshing = isRefreshing,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
            }
        }
    }

    // Composed only while its flag is true. Dismissal and completion each go through a remembered
    // callback built on the same flag, and completion also receives the view model.
    if (showGroupCreationModal.value) {
        CreateGroupModal(
            onDismiss = remember { HideGroupCreationModal(showGroupCreationModal) },
            onComplete = remember { ReloadGroupsAndHideCreationModal(groupsViewModel, showGroupCreationModal) },
            sheetState = groupCreationSheetState
        )
    }

    // The selection callback wraps onSearchedGroupClicked, which clears this overlay's flag before
    // navigating.
    if (showGroupSearchOverlay.value) {
        GroupSearchOverlay(
            onGroupSelection = remember { SearchedGroupClickForwarder(onSearchedGroupClicked) },
            onDismissRequest = remember { HideGroupSearchOverlay(showGroupSearchOverlay) }
        )
    }
}

/**
 * Bordered card telling the user that they have not joined any group yet.
 */
@Composable
internal fun MyGroupsEmptyView(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then full width and a 1 dp border at 20 percent
    // onBackground with 15 dp corners. The border does not clip the content to that shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f), RoundedCornerShape(15.dp)),
        content = ComposableSingletonsGroupsScreenKt.`lambda-4`
    )
}

/**
 * The recommended groups slider, inset by contentPadding dp on both sides.
 */
@Composable
internal fun GroupRecommendationContainerView(
    accountId: String?,
    items: androidx.paging.compose.LazyPagingItems<GroupDTO>,
    contentPadding: Int,
    onGroupClick: (GroupDTO) -> Unit
) {
    // contentPadding is taken as dp on the left and right only. For example, 20 becomes 20 dp on
    // each side and nothing vertically.
    GroupRecommendationSlider(accountId, items, PaddingValues(horizontal = contentPadding.dp), onGroupClick)
}

/**
 * The more-recommendations slider, inset by contentPadding dp on both sides.
 */
@Composable
internal fun MoreRecommendationsContainerView(
    accountId: String?,
    items: androidx.paging.compose.LazyPagingItems<GroupDTO>,
    contentPadding: Int,
    onGroupClick: (GroupDTO) -> Unit
) {
    // Uses the same padding mapping as the recommendation container, applied to the
    // more-recommendations slider.
    MoreRecommendationsSlider(accountId, items, PaddingValues(horizontal = contentPadding.dp), onGroupClick)
}
