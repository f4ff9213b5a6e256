/*
 * Renders a group's discussion threads. The top-level composable loads the group through the view
 * model and builds a top bar whose menu handles navigation, bookmarking, sharing and sorting. It
 * also hosts the invite, thread-creation and external-link overlays. ThreadsContainerView keeps
 * only the categories that have posts and turns them into tabs and pager pages, and each page
 * collects a paging flow looked up by category id in the posts map. Settling on a page loads that
 * category through onCategoryClick, which records it as the selected category, and marks it read
 * after one second. Sorting and thread creation then read that recorded id.
 */
package com.garnorex.roads.groups

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.SortOption
import com.garnorex.roads.backend.common.model.SortOptionEnum
import com.garnorex.roads.backend.common.model.response.BackendImageId
import com.garnorex.roads.backend.groups.model.response.GroupPostCategoryDTO
import com.garnorex.roads.backend.groups.model.response.GroupPostDTO
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.theme.RoadsByPorscheIcon
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.PorschePullToRefreshIndicator
import com.garnorex.roads.common.ui.overlay.ExternalContentOverlay
import com.garnorex.roads.common.ui.tab.ScrollableTabBar
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.util.DialogUtil
import com.garnorex.roads.common.util.ShareUtil
import com.garnorex.roads.groups.components.GroupEmptyThreadsView
import com.garnorex.roads.groups.modal.CreateThreadModal
import com.garnorex.roads.groups.modal.InviteUserModal
import com.garnorex.roads.groups.model.GroupData
import com.garnorex.roads.groups.model.GroupThreadsEvent
import com.garnorex.roads.groups.viewmodel.GroupThreadsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.paging.PagingData

/**
 * A null groupId is passed on as the empty string to every load, navigation and modal that needs
 * one. onShowScreen is handed to the screen wrapper together with the top bar state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupThreadsScreen(groupId: String?, screenNavController: NavController, onShowScreen: (topBarState: TopBarState?) -> Unit) {
    // The view model is taken from the current ViewModelStoreOwner, and the same instance is
    // passed to the modals and to ThreadsContainerView, so they all share its state.
    val viewModel: GroupThreadsViewModel = hiltViewModel()
    val categories by viewModel.groupPostCategories.observeAsState()
    // Maps a category id to that category's paging flow. It defaults to an empty map, so a page
    // shows no list until the view model publishes a flow for its category.
    val posts: HashMap<String, Flow<PagingData<GroupPostDTO>>> by viewModel.groupPostsFilteredByCategory.observeAsState(hashMapOf())
    val group by viewModel.group.observeAsState()
    val context = LocalContext.current
    // Id of the last category loaded through onCategoryClick. The sort handler and the
    // thread-creation modal both read it, and it stays the empty string until the pager first
    // settles on a category.
    val selectedCategoryId = remember { mutableStateOf("") }
    val showNoticeOverlay = remember { mutableStateOf(false) }
    val showInviteModal = remember { mutableStateOf(false) }
    val showThreadCreationModal = remember { mutableStateOf(false) }
    // URL shown by the external-content overlay. The link callback below sets it together with
    // showNoticeOverlay.
    val noticeUrl = remember { mutableStateOf("") }
    // One sheet state is shared by the invite and thread-creation modals. Skipping the partially
    // expanded state makes each sheet open fully.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Records the category before requesting its posts, so a later sort or thread creation targets
    // the same category.
    val onCategoryClick: (String) -> Unit = { categoryId: String ->
        selectedCategoryId.value = categoryId
        viewModel.loadGroupPostsByCategory(groupId ?: "", categoryId)
    }

    val onPostClick: (String) -> Unit = { postId: String ->
        screenNavController.navigate(ScreenRoute.ThreadDetail.withParams(groupId ?: "", postId))
    }

    // Every branch passes the currently recorded category along with the chosen sort, so the sort
    // only applies to that category. For example, choosing HOTTEST while "c2" is selected calls
    // loadGroupPostsByCategory(groupId, "c2", sort = HOTTEST).
    val changeSortTypeClick: (sortType: SortOptionEnum) -> Unit = { sortType: SortOptionEnum ->
        /**
         * After user clicks on some of them.
         * Reload thread posts with new sort type.
         */
        when (sortType) {
            SortOption.Threads.NEWEST -> viewModel.loadGroupPostsByCategory(
                groupId ?: "",
                selectedCategoryId.value,
                sort = SortOption.Threads.NEWEST
            )

            SortOption.Threads.HOTTEST -> viewModel.loadGroupPostsByCategory(
                groupId ?: "",
                selectedCategoryId.value,
                sort = SortOption.Threads.HOTTEST
            )

            SortOption.Threads.LIKES -> viewModel.loadGroupPostsByCategory(
                groupId ?: "",
                selectedCategoryId.value,
                sort = SortOption.Threads.LIKES
            )
        }
    }

    // The strings are resolved here, in composable scope, because the menu lambdas below run
    // outside composition, where stringResource cannot be called.
    val sSharedRoutes  = stringResource(R.string.CarPlay_Routes_Menu_SharedRoutes)
    val sInformation = stringResource(R.string.Group_Detail_Page_Information_Title)
    val sBookmarkUnset = stringResource(R.string.Group_Action_Bookmark_Unset)
    val sBookmarkSet = stringResource(R.string.Group_Action_Bookmark_Set)
    val sInvite = stringResource(R.string.Groups_GroupInvite_Title)
    val sShareLink = stringResource(R.string.ActivityButton_Group_ShareLink)
    val sShare = stringResource(R.string.Group_Action_share)
    val sSortBy = stringResource(R.string.Group_Filter_SortBy)

    // Turns the dialog choice into a ShareUtil call with the group as currently observed. Any
    // other ShareType value does nothing.
    val onShareTypeClick: (ShareType) -> Unit = { shareType: ShareType ->
        when (shareType) {
            ShareType.LINK -> ShareUtil.shareGroupViaLink(context, sShare, group)
            ShareType.QR_CODE -> ShareUtil.shareGroupViaQr(context, group)
            else -> {}
        }
    }

    // Keyed on group, so the title and the bookmark label are rebuilt whenever the observed group
    // changes, for example after isBookmarked flips.
    val topBarState = remember(group) {
        // The title stays the empty string while the group or its name is null.
        var topBarName = ""
        group?.let {
            it.name?.let { gName ->
                topBarName = gName
            }
        }

        TopBarState(
            title = topBarName,
            actions = {
                IconButton(onClick = {
                    showInviteModal.value = true
                }) {
                    Image(
                        painter = painterResource(RoadsByPorscheIcon.IconNavInvite),
                        contentDescription = null,
                    )
                }
            },
            optionsMenu = listOf(
                GroupThreadsContextMenuAction.ABOUT.id to sInformation,
                GroupThreadsContextMenuAction.SHARED_ROUTES.id to sSharedRoutes,
                GroupThreadsContextMenuAction.BOOKMARK.id to (if(group?.isBookmarked == true) sBookmarkUnset else sBookmarkSet),
                GroupThreadsContextMenuAction.INVITE.id to sInvite,
                GroupThreadsContextMenuAction.SHARE.id to sShareLink,
                GroupThreadsContextMenuAction.SORT.id to sSortBy
            ),
            onOptionsMenuItemClicked = { actionId ->
                when (actionId) {
                    // The group is saved in the view model before the detail route is opened.
                    // Navigation only happens when both the group and its id are non-null.
                    GroupThreadsContextMenuAction.ABOUT.id -> {
                        group?.let {
                            viewModel.saveGroupData(it)
                            it.groupId?.let { groupId ->
                                screenNavController.navigate(ScreenRoute.GroupDetail.withParams(groupId))
                            }
                        }
                    }

                    // Opens the shared routes for this group only when both the group and its id
                    // are present; otherwise the click does nothing.
                    GroupThreadsContextMenuAction.SHARED_ROUTES.id -> {
                        group?.let {
                            it.groupId?.let { groupId ->
                                screenNavController.navigate(ScreenRoute.SharedRoutes.withParams(groupId))
                            }
                        }
                    }

                    // The current bookmark state picks the call, so the same entry toggles. A
                    // bookmarked group is unbookmarked, any other group is bookmarked, and a null
                    // id is sent as the empty string.
                    GroupThreadsContextMenuAction.BOOKMARK.id -> {
                        group?.let {
                            if(group?.isBookmarked == true) {
                                viewModel.removeBookmark(it.groupId ?: "")
                            } else {
                                viewModel.bookmark(it.groupId ?: "")
                            }
                        }
                    }

                    // Opens the same invite modal as the top bar icon.
                    GroupThreadsContextMenuAction.INVITE.id -> {
                        showInviteModal.value = true
                    }

                    // Share and sort open option dialogs whose callbacks lead back into
                    // onShareTypeClick and changeSortTypeClick.
                    GroupThreadsContextMenuAction.SHARE.id -> {
                        showSharingOptions(context, onShareTypeClick)
                    }

                    GroupThreadsContextMenuAction.SORT.id -> {
                        showSortingOptions(context, changeSortTypeClick)
                    }

                    else -> {}
                }
            }
        )
    }

    /**
     * On create screen.
     * Load the group and show toast messages sent by the view model.
     */
    LaunchedEffect(Unit) {
        // Load is started before collecting, because collect suspends until the toast flow
        // completes, and nothing placed after it in this effect would run before then.
        viewModel.load(groupId ?: "")
        viewModel.toastMessageEvent.collect(GroupThreadsEventCollector(context))
    }

    // The overlays and modals are composed ahead of the content and appear only while their flag
    // is true. Each dismiss callback clears its own flag.
    RoadsScreen(topBarState, onShowScreen) {
        if(showNoticeOverlay.value) {
            ExternalContentOverlay(
                uri = noticeUrl.value,
                onDismissRequest = {
                    showNoticeOverlay.value = false
                },
            )
        }
        if(showInviteModal.value) {
            InviteUserModal(
                groupId ?: "",
                viewModel,
                onDismiss = {
                    showInviteModal.value = false
                },
                sheetState = bottomSheetState,
            )
        }
        // After a thread is created, the category it was created in is reloaded through the view
        // model. This does not change selectedCategoryId, so the recorded category can differ from
        // the one just loaded.
        if(showThreadCreationModal.value) {
            CreateThreadModal(
                groupId ?: "",
                selectedCategoryId.value,
                viewModel,
                { createdCategoryId: String ->
                    viewModel.loadGroupPostsByCategory(groupId ?: "", createdCategoryId)
                },
                onDismiss = {
                    showThreadCreationModal.value = false
                },
                sheetState = bottomSheetState
            )
        }
        Box(modifier = Modifier
            .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Nothing is drawn in this branch until the categories LiveData has emitted a non-null
            // list.
            categories?.let { groupPostCategories ->
                // Threads are shown only when at least one category contains posts.
                if(groupPostCategories.any { it.posts.count != 0 }) {
                    // The lambda is remembered so the same instance is passed on every
                    // recomposition. That keeps ThreadsContainerView from seeing a new parameter
                    // each time.
                    val onLinkClick = remember {
                        { url: String ->
                            noticeUrl.value = url
                            showNoticeOverlay.value = true
                        }
                    }
                    // Receives the full category list and the posts map. The container filters the
                    // categories itself and looks up each page's flow by category id.
                    ThreadsContainerView(
                        groupId,
                        viewModel,
                        groupPostCategories,
                        posts,
                        onCategoryClick,
                        onPostClick,
                        onLinkClick
                    )
                    /**
                     * floating button that enable user to add new thread
                     */
                    FloatingActionButton(
                        onClick = {
                            showThreadCreationModal.value = true
                        },
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(20.dp)
                            .size(50.dp),
                        shape = CircleShape,
                        containerColor = RoadsByPorscheTheme.colorScheme.brandRed,
                        contentColor = Color.White,
                    ) {
                        val plusIcon: Painter = painterResource(RoadsByPorscheIcon.IconPlus)
                        Image(
                            painter = plusIcon,
                            contentDescription = "thread_add",
                        )
                    }
                } else {
                    // Shown when every category has a post count of zero, which also covers an
                    // empty list, because any returns false on an empty list.
                    GroupEmptyThreadsView()
                }
            }
            /**
             * floating button that enable user to add new thread
             */
            FloatingActionButton(
                onClick = {
                    showThreadCreationModal.value = true
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp)
                    .size(50.dp),
                shape = CircleShape,
                containerColor = RoadsByPorscheTheme.colorScheme.brandRed,
                contentColor = Color.White,
            ) {
                val plusIcon: Painter = painterResource(RoadsByPorscheIcon.IconPlus)
                Image(
                    painter = plusIcon,
                    contentDescription = "thread_add",
                )
            }
        }
    }
}

/**
 * Container view for thread views.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun ThreadsContainerView(groupId: String?, viewModel: GroupThreadsViewModel, categories: List<GroupPostCategoryDTO>, posts: HashMap<String, Flow<PagingData<GroupPostDTO>>>, onCategoryClick: (String) -> Unit, onPostClick: (threadId: String) -> Unit = {}, onLinkClick: (url: String) -> Unit = {}) {

    // Observed here as well, so the unvisited flags can be recomputed whenever the group changes.
    val group by viewModel.group.observeAsState()
    val scope = rememberCoroutineScope()
    // Tab index kept across configuration changes. It follows the pager's settled page and drives
    // the animated scroll, so it indexes the filtered categories, not the full list.
    var selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }
    val isRefreshing by viewModel.isRefreshing.observeAsState(false)
    // filteredCategories, tabTitles, tabIconIds and unvisitedCategories are parallel lists. Entry
    // i of each describes filtered category i, which is also tab i and pager page i.
    val filteredCategories = remember { mutableStateOf<List<GroupPostCategoryDTO>>(listOf()) }
    val tabTitles = remember { mutableStateOf<List<String>>(listOf()) }
    val tabIconIds = remember { mutableStateOf<List<Int?>>(listOf()) }
    val unvisitedCategories = remember { mutableStateOf<List<Boolean>>(listOf()) }
    // A pull reloads the group and then that tab's category, passing true as the third argument.
    // Nothing happens when groupId is null.
    val swipeRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            groupId?.let {
                // Tabs show the filtered categories, so the tab index belongs to that list.
                val categoryId = (filteredCategories.value.getOrNull(selectedTabIndex.intValue)
                    ?: categories[selectedTabIndex.intValue]).id
                viewModel.load(it)
                viewModel.loadGroupPostsByCategory(
                    it,
                    categoryId,
                    true
                )
            }
        }
    )
    // The page count follows the tab titles, so the pager has no pages until the categories effect
    // has filled them.
    val pagerState = rememberPagerState(pageCount = {
        tabTitles.value.size
    })

    // Like and unlike suspend and return the view model's Boolean result. They are handed to the
    // list content for each post.
    val onLikeClick: suspend (String) -> Boolean = { postId: String ->
        viewModel.likeThread(postId)
    }
    val onUnlikeClick: suspend (String) -> Boolean = { postId: String ->
        viewModel.unlikeThread(postId)
    }

    // When the group changes, this recomputes the filtered list and the unvisited flags. Titles
    // and icons are left alone because they depend only on categories.
    LaunchedEffect(key1 = group) {
        filteredCategories.value = categories.filter { it.posts.count != 0 }

        /**
         * Take unvisited categories from group and assign to each category.
         * (Unvisited categories tells us which thread was not yet read.)
         */
        unvisitedCategories.value = filteredCategories.value.map { category ->
            group?.unvisitedCategories?.contains(category.id) ?: false
        }
    }

    // Runs on first composition and whenever categories changes. It rebuilds all four parallel
    // lists from the same filter, so their indices stay aligned.
    LaunchedEffect(key1 = categories) {
        filteredCategories.value = categories.filter { it.posts.count != 0 }
        tabTitles.value = filteredCategories.value.map {
            it.title.text.text.orEmpty()
        }
        // A title whose imageId matches no BackendImageId entry's value puts null at that index,
        // and that tab gets no icon.
        tabIconIds.value = filteredCategories.value.map {
            BackendImageId.entries.firstOrNull { imageId ->
                imageId.value == it.title.imageId
            }?.imageId
        }

        /**
         * Take unvisited categories from group and assign to each category.
         * (Unvisited categories tells us which thread was not yet read.)
         */
        unvisitedCategories.value = filteredCategories.value.map { category ->
            group?.unvisitedCategories?.contains(category.id) ?: false
        }
    }

    LaunchedEffect(key1 = pagerState.currentPage) {
        /**
         * Load the category of the current page
         * and mark it as read after a second.
         */
        val firstId = if(pagerState.currentPage < (filteredCategories.value.size)) {
            filteredCategories.value[pagerState.currentPage].id
        } else if(filteredCategories.value.isNotEmpty()) {
            filteredCategories.value[0].id
        } else {
            ""
        }
        // The delay runs inside the effect. If the page changes within that second, the effect is
        // cancelled and the category is not marked as read.
        if(firstId.isNotEmpty()) {
            onCategoryClick.invoke(firstId)
            delay(1000L)
            groupId?.let {
                viewModel.markCategoryAsRead(it, firstId)
            }
        }
    }

    // A change of tab index scrolls the pager. The next effect copies the pager page back into the
    // index, and together they keep tab and page in step.
    LaunchedEffect(key1 = selectedTabIndex.intValue) {
        pagerState.animateScrollToPage(selectedTabIndex.intValue)
    }
    // The index is only written once scrolling has stopped, so the pages passed during a swipe or
    // animation do not restart the scroll effect above.
    LaunchedEffect(key1 = pagerState.currentPage, key2 = pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            selectedTabIndex.intValue = pagerState.currentPage
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A tab click scrolls the pager directly. selectedTabIndex catches up once that scroll
        // stops.
        ScrollableTabBar(
            titles = tabTitles.value,
            iconIds = tabIconIds.value,
            highlighted = unvisitedCategories.value,
            pagerState = pagerState,
            onTabClick = { index ->
                scope.launch {
                    pagerState.animateScrollToPage(index)
                }
            },
            edgePadding = 20.dp
        )
        // The pull-refresh modifier wraps the pager, so a downward drag on any page triggers the
        // refresh callback above.
        Box(modifier = Modifier
            .pullRefresh(swipeRefreshState),
            contentAlignment = Alignment.TopStart,
        ) {
            // A page whose category has no flow in posts yet renders nothing until the view model
            // adds one.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
            ) { page ->
                posts[filteredCategories.value[page].id]?.let {
                    // Each composed page collects the flow of its own category, so every tab keeps
                    // a separate paging state.
                    val lazyPosts: LazyPagingItems<GroupPostDTO> = it.collectAsLazyPagingItems()
                    // Each page keeps its own scroll position.
                    val listState = rememberLazyListState()
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(top = 10.dp),
                        state = listState
                    ) {
                        // GroupPostsLazyListContent returns a function that is applied to this
                        // LazyListScope. It adds the post rows before the load-state rows below.
                        GroupPostsLazyListContent(
                            lazyPosts,
                            onLinkClick,
                            onLikeClick,
                            onUnlikeClick,
                            onPostClick
                        )(this)
                        // At most one status row is added. A refresh in progress wins, then a
                        // refresh error, and an append error is only shown when refresh is neither
                        // loading nor failed.
                        lazyPosts.apply {
                            when {
                                loadState.refresh is LoadState.Loading -> {
                                    item { Text("Loading...") }
                                }

                                loadState.refresh is LoadState.Error -> {
                                    item {
                                        // An error without a localized message is shown as empty
                                        // text.
                                        Text(
                                            (loadState.refresh as LoadState.Error).error.localizedMessage ?: "",
                                            modifier = Modifier.fillMaxSize()
                                        )
                                    }
                                }

                                loadState.append is LoadState.Error -> {
                                    item {
                                        Text((loadState.append as LoadState.Error).error.localizedMessage ?: "")
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Drawn after the pager inside the same Box, so the indicator sits on top of the list
            // at the top centre.
            PorschePullToRefreshIndicator(
                refreshing = isRefreshing,
                state = swipeRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * Shows sorting options.
 */
fun showSortingOptions(context: Context, changeSortType: ((sortType: SortOptionEnum) -> Unit)) {
    // The callback gets the chosen entry as text, so it is matched against the same resources
    // resolved with this context. Text that matches none of the three labels does nothing.
    DialogUtil.showOptions(context, R.string.General_SortBy, arrayOf(
        R.string.Group_Thread_List_SortBy_New,
        R.string.Group_Thread_List_SortBy_Hot,
        R.string.Group_Thread_List_SortBy_Loved
    )) {
        when (it) {
            context.getString(R.string.Group_Thread_List_SortBy_New) -> {
                changeSortType.invoke(SortOption.Threads.NEWEST)
            }
            context.getString(R.string.Group_Thread_List_SortBy_Hot) -> {
                changeSortType.invoke(SortOption.Threads.HOTTEST)
            }
            context.getString(R.string.Group_Thread_List_SortBy_Loved) -> {
                changeSortType.invoke(SortOption.Threads.LIKES)
            }
        }
    }
}

/**
 * Shows sharing options.
 */
fun showSharingOptions(context: Context, onShareTypeClick: (shareType: ShareType) -> Unit) {
    // Uses the same label matching as the sort dialog: the chosen text becomes LINK or QR_CODE,
    // and any other text does nothing.
    DialogUtil.showOptions(context, R.string.ActivityButton_Group_ShareLink, arrayOf(
        R.string.General_ShareLink,
        R.string.General_ShareQRCode
    )) {
        when (it) {
            context.getString(R.string.General_ShareLink) -> {
                onShareTypeClick.invoke(ShareType.LINK)
            }
            context.getString(R.string.General_ShareQRCode) -> {
                onShareTypeClick.invoke(ShareType.QR_CODE)
            }
        }
    }
}
