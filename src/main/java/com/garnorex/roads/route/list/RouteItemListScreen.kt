/*
 * Shows a three-tab screen of routes (the user's own, bookmarked, and shared with the user), each
 * backed by a paging flow from RouteListViewModel that is collected into LazyPagingItems.
 * RouteItemListScreen holds the shared state: it collects the flows, triggers the view model's
 * load, and keeps a Boolean state that RouteItemListUserTab sets to open the create-route sheet
 * and the sheet's dismiss clears. Tab titles and contents go as two index-aligned lists to
 * RouteItemListPager, where the tab bar and the pages share one PagerState. RouteItemListEmptyView
 * is a centred title and subtitle with an optional button.
 */
package com.garnorex.roads.route.list

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.flatMap
import com.garnorex.roads.R
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.screen.rememberTopBarState
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.OutlineButton
import com.garnorex.roads.common.ui.tab.TabBar
import com.garnorex.roads.common.ui.tab.TabContent
import com.garnorex.roads.common.ui.tab.TabItem
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.dashboard.CreateRouteModal
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun RouteItemListScreen(
    modifier: Modifier = Modifier,
    controller: NavController = rememberNavController(),
    onShowScreen: (TopBarState?) -> Unit = {}
) {
    val vm = hiltViewModel<RouteListViewModel>()

    // Keying remember on vm keeps the same flow across recompositions, so collectAsLazyPagingItems
    // does not restart paging each time the screen recomposes.
    val myRoutes: LazyPagingItems<ExtendedRouteResponseDTO> = remember(vm) { vm.getMyRoutesAsFlow() }.collectAsLazyPagingItems()
    val bookmarkedRoutes: LazyPagingItems<ExtendedRouteResponseDTO> = remember(vm) { vm.getBookmarkedRoutesAsFlow() }.collectAsLazyPagingItems()

    // The LiveData holds a flow rather than items, and it reads as null until it first emits.
    val sharedRoutesFlow by vm.sharedRoutes.observeAsState(null)
    // Shared routes arrive as DTO pages and are mapped to UI items before collecting
    val sharedRoutes = remember(sharedRoutesFlow) {
        // While sharedRoutesFlow is null this yields null, so sharedRoutes stays null and the
        // shared tab receives null instead of an empty list.
        sharedRoutesFlow?.map { pagingData -> pagingData.flatMap { it.groupedRouteItems() } }
    }?.collectAsLazyPagingItems()

    val current by vm.location.observeAsState()

    // This state is passed down to the user tab, whose create button sets it to true, and the
    // sheet's dismiss sets it back to false.
    val showBottomSheet = remember { mutableStateOf(false) }
    // With skipPartiallyExpanded the sheet opens straight to full height, with no half-open step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val topBarState = rememberTopBarState(stringResource(R.string.MyRoads_NavigationBar_Title))

    // The Unit key runs load once when the screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) { vm.load() }

    val onRouteItemClick = { routeId: String ->
        controller.navigate(ScreenRoute.RouteDetails.withParams(routeId))
    }

    RoadsScreen(topBarState, onShowScreen = onShowScreen) {
        // List order fixes the page index: 0 is the user's routes, 1 is favorites and 2 is shared
        // routes.
        val tabItems = listOf(
            TabItem(
                title = stringResource(R.string.MyRoads_Section_User_Title),
                content = { RouteItemListUserTab(myRoutes, onRouteItemClick, showBottomSheet) },
            ),
            TabItem(
                title = stringResource(R.string.MyRoads_Section_Favorite_Title),
                content = RouteItemListFavoritesTab(bookmarkedRoutes, onRouteItemClick),
            ),
            TabItem(
                title = stringResource(R.string.MyRoads_Section_SharedWithMe_Title),
                content = RouteItemListSharedTab(sharedRoutes, onRouteItemClick),
            ),
        )
        // The page count is read from the tab list, which is 3 here.
        val pagerState = rememberPagerState { tabItems.size }
        val coroutineScope = rememberCoroutineScope()
        // animateScrollToPage suspends, so it runs in a scope tied to this composition. For
        // example, tapping the third tab animates to page 2.
        val onTabItemClick: (Int) -> Unit = { index ->
            coroutineScope.launch { pagerState.animateScrollToPage(index) }
        }
        // Titles and contents are split into two parallel lists whose positions must stay matched
        // for the pager.
        val title = tabItems.map { it.title }
        val content = tabItems.map { it.content }

        // The fade is keyed on the location value. Each change of location fades between two
        // renderings of the pager, because the content lambda does not read the target value.
        Crossfade(
            targetState = current,
            modifier = modifier,
            label = "RouteItemListScreen.crossfade"
        ) {
            RouteItemListPager(modifier, title, pagerState, onTabItemClick, content)
        }
    }

    // The modal is composed outside RoadsScreen and gets the current location, which is null until
    // the location LiveData emits.
    if (showBottomSheet.value) {
        CreateRouteModal(
            location = current,
            screenNavController = controller,
            onDismissRequest = { showBottomSheet.value = false },
            sheetState = sheetState
        )
    }
}

/**
 * Centres its children in the full available space, stacking the title, the subtitle and, when a
 * label is given, an add button.
 */
@Composable
fun RouteItemListEmptyView(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    buttonLabel: String? = null,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        Text(
            text = title,
            style = RoadsByPorscheTheme.typography.largeTitle,
            color = MaterialTheme.colorScheme.onBackground,
            modifier = Modifier.padding(bottom = 20.dp),
            textAlign = TextAlign.Center
        )

        Text(
            text = subtitle,
            style = RoadsByPorscheTheme.typography.body,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center
        )

        // With no label there is no button, so the default no-op onClick never runs.
        if (buttonLabel != null) {
            OutlineButton(
                label = buttonLabel,
                modifier = Modifier
                    .padding(top = 50.dp)
                    .fillMaxWidth(1f),
                iconLeft = { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                onClick = onClick
            )
        }
    }
}

/**
 * The user's own routes below a button that opens the create route sheet.
 */
@Composable
internal fun RouteItemListUserTab(
    routes: LazyPagingItems<ExtendedRouteResponseDTO>,
    onRouteItemClick: (String) -> Unit,
    showBottomSheet: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Setting the passed state to true is what makes RouteItemListScreen compose
        // CreateRouteModal.
        OutlineButton(
            label = stringResource(R.string.General_Create),
            modifier = Modifier
                .padding(start = 20.dp, top = 10.dp, end = 20.dp)
                .fillMaxWidth(1f),
            iconLeft = { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
            onClick = { showBottomSheet.value = true }
        )
        // The list fills the space left below the button.
        RouteItemList(
            routes = routes,
            modifier = Modifier.fillMaxSize(),
            onRouteClick = onRouteItemClick,
        )
    }
}

/**
 * Tab bar over the pager; titles and contents are index-aligned.
 */
@Composable
internal fun RouteItemListPager(
    modifier: Modifier,
    titles: List<String>,
    pagerState: PagerState,
    onTabClick: (Int) -> Unit,
    contents: List<@Composable () -> Unit>,
) {
    Column(modifier = modifier.fillMaxSize()) {
        // The tab bar and the pages take the same pagerState, so both read one current page.
        TabBar(titles = titles, pagerState = pagerState, onTabClick = onTabClick)
        TabContent(contents = contents, pagerState = pagerState)
    }
}

@PreviewLightDark
@Composable
fun RouteListScreenPreview() {
    RoadsByPorscheTheme {
        RouteItemListScreen()
    }
}

/**
 * The body matches RouteListScreenPreview, and the same annotation again gives light and dark
 * renders.
 */
@PreviewLightDark
@Composable
fun RouteListScreenPreviewDark() {
    RoadsByPorscheTheme {
        RouteItemListScreen()
    }
}
