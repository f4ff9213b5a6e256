/*
 * Shows an explore screen with a map centred on the view model's location, a horizontal slider of
 * routes near that location, and three bottom sheets for creating a route, searching a place and
 * changing map settings. RouteExploreScreen observes location, map style and location label from
 * the view model, derives the camera, the marker point, the paged routes and the map padding from
 * them, and passes these to RouteExploreMapContentScreen together with the MutableState flags that
 * open each sheet. Each sheet is composed only while its flag is true, and its dismiss callback
 * clears that flag. The smaller composables supply the slider, its add tile, a search bar with a
 * clear button and the map style selector.
 */
package com.garnorex.roads.route.explore

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.ui.unit.times
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.garnorex.roads.R
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.common.map.MapBoxStyle
import com.garnorex.roads.common.modal.RoadsModalBottomSheet
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.route.RouteItem
import com.garnorex.roads.route.RouteItemSize
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsSection
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.dashboard.CreateRouteModal
import com.garnorex.roads.location.LocationSearchModal
import com.garnorex.roads.location.SearchHistoryItemTag

/**
 * Holds all screen-level state as remembered MutableState objects and hands those objects, not
 * their values, to child composables so that children can write back to them (map loaded, card
 * height, sheet flags, polyline). Most derived values are keyed on location, so choosing a new
 * location resets them together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RouteExploreScreen(
    screenNavController: NavController = rememberNavController(),
    onShowScreen: (TopBarState?) -> Unit,
) {
    val viewModel = hiltViewModel<RouteExploreViewModel>()
    val context = LocalContext.current
    // Stays null until the view model publishes a location, and every location-derived value below
    // is null as well until then.
    val location: Location? by viewModel.location.observeAsState()
    val mapStyle: MapStyle by viewModel.mapStyle.observeAsState(MapStyle.AUTOMATIC)
    // Keyed on the observed style, so each change of the persisted style creates a fresh state and
    // drops any local write; for example LIGHT becomes MapBoxStyle.LIGHT, while AUTOMATIC becomes
    // MapBoxStyle.DEFAULT.
    val selectedMapStyle: MutableState<MapBoxStyle> =
        remember(mapStyle) {
            mutableStateOf(
                when (mapStyle) {
                    MapStyle.AUTOMATIC -> MapBoxStyle.DEFAULT
                    MapStyle.LIGHT -> MapBoxStyle.LIGHT
                    MapStyle.DARK -> MapBoxStyle.DARK
                },
            )
        }
    // Written by the map content once the map has loaded; it also feeds the crossfade target, so
    // the map can show even while location is still null.
    val mapLoaded: MutableState<Boolean> = remember { mutableStateOf(false) }

    // With partial expansion skipped, each sheet is either hidden or fully expanded, with no
    // half-open stop.
    val createModalSheetState: SheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
    val showCreateModal: MutableState<Boolean> =
        remember { mutableStateOf(false) }
    val locationSearchModalSheetState: SheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
    val showLocationSearchModal: MutableState<Boolean> =
        remember { mutableStateOf(false) }
    val mapSettingsModalSheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    val showMapSettingsModal: MutableState<Boolean> = remember { mutableStateOf(false) }

    val sliderBottomPadding = 34.dp
    val buttonPadding = remember { PaddingValues(horizontal = 20.dp, vertical = 104.dp) }
    // Keyed on location, so each new location resets the floating button to hidden until the child
    // sets it again.
    val addButtonVisible = remember(location) { mutableStateOf(false) }
    // Starts at 0dp and is replaced once the slider reports its measured card height.
    val sliderHeight = remember { mutableStateOf(0.dp) }
    // Rebuilt whenever the card height changes so the map keeps its focus area above the slider;
    // for example a 146dp card gives a bottom padding of 146 + 34 + 10 = 190dp.
    val mapPadding: MutableState<PaddingValues> = remember(sliderHeight.value) {
        mutableStateOf(
            PaddingValues(
                start = 90.dp,
                top = 94.dp,
                end = 90.dp,
                bottom = sliderHeight.value + sliderBottomPadding + 10.dp,
            ),
        )
    }
    // Keyed on location, so a new location clears any drawn route line.
    val mapRoute = remember(location) { mutableStateOf<String?>(null) }
    // Camera centred on the location at zoom 12; null with no location.
    val camOptions = remember(location) {
        location?.let {
            CameraOptions.Builder()
                .center(Point.fromLngLat(it.longitude, it.latitude))
                .zoom(12.0)
                .build()
        }
    }
    // The same coordinates as a Point, used as the marked position on the map.
    val mapPointLocation = remember(location) {
        location?.let {
            Point.fromLngLat(it.longitude, it.latitude)
        }
    }
    // Null until a location exists; after that, the view model's paging flow for that location is
    // collected into LazyPagingItems for the slider.
    val routes: LazyPagingItems<ExtendedRouteResponseDTO>? =
        location?.let {
            viewModel.getRoutesAsFlow(
                it,
            )
        }?.collectAsLazyPagingItems()
    val locationName: String? by viewModel.locationLabel.observeAsState()
    // A long press on the map moves the explore location to the pressed point, and returning true
    // reports the click as handled to the map.
    val onLongClick = OnMapLongClickListener {
        viewModel.updateLocation(it)
        true
    }
    // Keyed on Unit, so it runs once when the screen enters composition and loads only when no
    // location is known yet.
    LaunchedEffect(Unit) {
        if (location == null) {
            viewModel.load(context)
        }
    }
    RoadsScreen(
        onShowScreen = onShowScreen,
    ) {
        // Flips from false to true once a location exists or the map reports it has loaded, and
        // the content receives that value as show.
        Crossfade(
            targetState = location != null || mapLoaded.value,
            modifier = Modifier.fillMaxSize(),
            label = "RouteExploreScreen.crossFade",
        ) { loaded ->
            RouteExploreMapContentScreen(
                show = loaded,
                camOptions = camOptions,
                poi = mapPointLocation,
                buttonPadding = buttonPadding,
                onMapLongClickListener = onLongClick,
                viewModel = viewModel,
                sliderBottomPadding = sliderBottomPadding,
                routes = routes,
                polyline = mapRoute,
                mapPadding = mapPadding,
                mapBoxStyle = selectedMapStyle,
                mapLoaded = mapLoaded,
                showMapSettings = showMapSettingsModal,
                locationLabel = locationName,
                showLocationSearch = showLocationSearchModal,
                showCreate = showCreateModal,
                screenNavController = screenNavController,
                floatingButtonVisible = addButtonVisible,
                itemHeight = sliderHeight,
            )
        }

        // The create sheet receives the current location, which may still be null.
        if (showCreateModal.value) {
            CreateRouteModal(
                location = location,
                screenNavController = screenNavController,
                onDismissRequest = {
                    showCreateModal.value = false
                },
                sheetState = createModalSheetState,
            )
        }

        if (showLocationSearchModal.value) {
            // Searches places and routes; a place becomes the location, a route opens its details.
            LocationSearchModal(
                tag = SearchHistoryItemTag.ROUTE_EXPLORER,
                sheetState = locationSearchModalSheetState,
                currentLocation = location,
                includeRoutes = true,
                onDismissRequest = {
                    showLocationSearchModal.value = false
                },
                onLocationSelect = RouteExploreLocationUpdate(viewModel),
                onRouteSelect = RouteExploreRouteSelect(screenNavController),
            )
        }

        // The sheet shows the persisted style, and a change goes through the view model; the new
        // value then comes back through mapStyle and recreates selectedMapStyle.
        if (showMapSettingsModal.value) {
            MapSettingsModal(
                selectedMapStyle = mapStyle,
                onMapStyleChange = { style ->
                    viewModel.updateMapStyle(context, style)
                },
                onDismissRequest = {
                    showMapSettingsModal.value = false
                },
                onLinkClick = RouteExploreExternalLink(screenNavController),
                sheetState = mapSettingsModalSheetState,
            )
        }
    }
}

/**
 * Shows the routes as snapping cards with an add tile after them and reports the first visible
 * index as the selection. Card width is derived from the available width, and the resulting height
 * is passed back through onItemHeight.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RouteExploreSlider(
    routes: LazyPagingItems<ExtendedRouteResponseDTO>,
    modifier: Modifier = Modifier,
    onAddClick: () -> Unit,
    onRouteClick: (String) -> Unit,
    onSelectionChange: (Int) -> Unit,
    onItemHeight: (Dp) -> Unit,
) {
    val state = rememberLazyListState()
    // derivedStateOf makes the selection change only when the first visible index changes, not on
    // every scroll offset.
    val selectedIndex by remember { derivedStateOf { state.firstVisibleItemIndex } }
    // Also runs again when the item count changes, such as after a page loads; indexes at or past
    // itemCount are not reported, so with 5 routes, index 5 (the add tile) never reaches
    // onSelectionChange.
    LaunchedEffect(selectedIndex, routes.itemCount) {
        if (selectedIndex < routes.itemCount) {
            onSelectionChange(selectedIndex)
        }
    }
    BoxWithConstraints(modifier = modifier) {
        val addItemWidth = 53.dp
        val itemSpacing = 9.dp
        // 53 + 9 = 62dp on each side, which leaves room for a neighbouring card edge or the add
        // tile.
        val sidePadding = remember { addItemWidth + itemSpacing }
        // For example, a maxWidth of 360dp gives 360 − 2 × 62 = 236dp per card.
        val itemWidth = remember(maxWidth) { maxWidth - sidePadding * 2 }
        // width / height ratio of a route card
        val aspectRatio = remember { 1.613924f }
        // Height follows from the width, so a 236dp card is 236 / 1.613924 ≈ 146.2dp tall.
        val itemHeight = remember(itemWidth) { 1f / aspectRatio * itemWidth }
        // Reports the height again whenever the available width changes it.
        LaunchedEffect(itemHeight) {
            onItemHeight(itemHeight)
        }
        // The snap fling behaviour settles on an item after a fling, so the first visible index
        // matches a whole card.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight),
            state = state,
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            flingBehavior = rememberSnapFlingBehavior(state),
        ) {
            items(count = routes.itemCount) { index ->
                val route = routes[index]
                // Slots whose page is not loaded yet return null and emit nothing.
                if (route != null) {
                    RouteItem(
                        routeData = route,
                        modifier = Modifier
                            .width(itemWidth)
                            .fillMaxHeight(),
                        onClick = onRouteClick,
                        showStatusBadge = false,
                        size = RouteItemSize.REDUCED,
                    )
                }
            }
            // The add tile is always the last item, after every route.
            item {
                AddRouteItem(
                    modifier = Modifier
                        .width(addItemWidth)
                        .fillMaxHeight(),
                    onClick = onAddClick,
                )
            }
        }
    }
}

/**
 * Draws a red tile with an add icon where only the right corners are rounded; clip comes before
 * clickable, so the touch ripple stays inside the same shape as the background.
 */
@Composable
fun AddRouteItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 10.dp, bottomEnd = 10.dp, bottomStart = 0.dp))
            .clickable(onClick = onClick)
            .background(
                RoadsByPorscheTheme.colorScheme.brandRed,
                RoundedCornerShape(topStart = 0.dp, topEnd = 10.dp, bottomEnd = 10.dp, bottomStart = 0.dp),
            ),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_add_30),
            contentDescription = "",
            modifier = Modifier.align(Alignment.Center),
            tint = Color.White,
        )
    }
}

/**
 * Draws a rounded search bar with a fading placeholder and a clear button. The left area calls
 * onSearchClick, and the close icon, shown only while text is non-empty, calls onDeleteClick.
 */
@Composable
fun LocationSearchButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    onSearchClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
) {
    Surface(
        modifier = modifier.height(IntrinsicSize.Min),
        shape = RoundedCornerShape(15.dp),
        color = MaterialTheme.colorScheme.background,
        contentColor = Color.Unspecified,
    ) {
        val context = LocalContext.current
        // Only null falls back to the localized placeholder, so an empty string stays as an empty
        // label.
        val label = remember(text) {
            text ?: context.getString(R.string.RouteGenerator_Request_LocationSearch_Title)
        }
        // Full opacity for real text; 0.25 dims the placeholder or an empty label.
        val labelAlpha by animateFloatAsState(
            targetValue = if (!text.isNullOrEmpty()) 1f else 0.25f,
            label = "LocationSearchButton.labelAlpha",
        )
        val showDelete by remember(text) { derivedStateOf { !text.isNullOrEmpty() } }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the clickable search area take all the width that the close button
            // leaves.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onSearchClick)
                    .padding(start = 15.dp, top = 14.dp, bottom = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onBackground,
                )
                // Fades between the old and new label text, while animateContentSize smooths any
                // change in size.
                Crossfade(
                    targetState = label,
                    modifier = Modifier
                        .weight(1f)
                        .animateContentSize(),
                    label = "LocationSearchButton.labelCrossfade",
                ) { currentLabel ->
                    Text(
                        text = currentLabel,
                        modifier = Modifier.alpha(labelAlpha),
                    )
                }
            }
            AnimatedVisibility(
                visible = showDelete,
                modifier = Modifier.fillMaxHeight(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                IconButton(onClick = onDeleteClick) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onBackground,
                    )
                }
            }
        }
    }
}

/**
 * Shows a bottom sheet with a map style selector, a map attribution link and a weather data link.
 * It holds no state of its own: the selected style and every action come from the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapSettingsModal(
    modifier: Modifier = Modifier,
    selectedMapStyle: MapStyle,
    onMapStyleChange: (MapStyle) -> Unit,
    onDismissRequest: () -> Unit,
    onLinkClick: (String) -> Unit,
    sheetState: SheetState,
) {
    RoadsModalBottomSheet(
        modifier = modifier,
        title = stringResource(R.string.Settings_Map_Title),
        leftLabel = stringResource(R.string.General_Close),
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(40.dp),
        ) {
            RoadsSection(stringResource(R.string.Settings_Map_Attribution_Title)) {
                Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                    // The row highlights whatever style the caller passes, so the selection
                    // changes only after the caller supplies a new value.
                    MapStyleButtonRow(
                        selectedStyle = selectedMapStyle,
                        onSelectionChange = onMapStyleChange,
                    )
                    // Clicking passes the map provider's attribution page address to onLinkClick,
                    // which the screen routes through its navigation controller.
                    Text(
                        text = "© Mapbox",
                        modifier = Modifier.clickable { onLinkClick("https://www.mapbox.com/about/maps/") },
                    )
                }
            }
            RoadsSection(stringResource(R.string.Settings_Map_Weather_Title)) {
                Text(
                    text = "OpenWeatherMap",
                    modifier = Modifier.clickable { onLinkClick("https://openweathermap.org/") },
                )
            }
        }
    }
}

/**
 * Creates one segmented button for each MapStyle entry, in declaration order. itemShape uses the
 * index and the entry count so that only the outer buttons get rounded ends, and both selected and
 * unselected buttons share the same colours.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapStyleButtonRow(
    modifier: Modifier = Modifier,
    selectedStyle: MapStyle = MapStyle.AUTOMATIC,
    onSelectionChange: (MapStyle) -> Unit = {},
) {
    SingleChoiceSegmentedButtonRow(modifier = modifier) {
        MapStyle.entries.forEachIndexed { index, style ->
            SegmentedButton(
                selected = selectedStyle == style,
                onClick = { onSelectionChange(style) },
                shape = SegmentedButtonDefaults.itemShape(
                    index = index,
                    count = MapStyle.entries.size,
                    baseShape = RoundedCornerShape(5.dp),
                ),
                colors = SegmentedButtonDefaults.colors(
                    activeContainerColor = MaterialTheme.colorScheme.background,
                    activeContentColor = MaterialTheme.colorScheme.onBackground,
                    activeBorderColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f),
                    inactiveContainerColor = MaterialTheme.colorScheme.background,
                    inactiveContentColor = MaterialTheme.colorScheme.onBackground,
                    inactiveBorderColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f),
                ),
            ) {
                // The label is the raw enum name, such as AUTOMATIC, rather than a string
                // resource.
                Text(text = style.name)
            }
        }
    }
}
