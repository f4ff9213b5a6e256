/*
 * Builds the way-point editor for a route: a map under a bottom sheet that lists the route's way
 * points, a round-trip switch and a create button, plus a location search modal.
 * RouteWayPointEditorScreen holds the screen state and passes edits (add, move, delete, reorder,
 * pass-by toggle) to RouteWayPointEditorViewModel. The view model's wayPoints LiveData flows back
 * down through the sheet content into RouteWayPointEditorList and its rows. The list keeps a local
 * copy that it reorders while a drag runs and reports only the final move when the drag ends. An
 * initial position must be resolved before the first way points are seeded, and create encodes the
 * points and pass-by flags into parameters for the route generation screen.
 */
package com.garnorex.roads.route.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastJoinToString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.garnorex.roads.DEFAULT_LOCATION
import com.garnorex.roads.R
import com.garnorex.roads.common.map.WayPoint
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.toPoint
import com.garnorex.roads.common.ui.button.RoadsButton
import com.garnorex.roads.common.ui.button.RoadsSwitch
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.urlEncoded
import com.garnorex.roads.common.util.LocationUtil
import com.garnorex.roads.location.LocationSearchModal
import com.garnorex.roads.location.SearchHistoryItemTag
import com.garnorex.roads.route.PolylineConfig
import com.garnorex.roads.route.generation.screen.DragHandle
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

/**
 * Hosts the editor: it resolves a start position, seeds the view model once, wires map and list
 * callbacks to the view model and navigates on create.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RouteWayPointEditorScreen(
    latLng: String? = null,
    points: String? = null,
    screenNavController: NavController,
    onShowScreen: (TopBarState?) -> Unit,
) {
    val context = LocalContext.current
    val locale = Locale.current

    // Edit mode shows delete icons on the rows and swaps the top bar icon between edit and close.
    var editMode by remember { mutableStateOf(false) }
    // Remembered once, so the lambda captured inside the top bar stays the same object across
    // recompositions.
    val onEditIconClick = remember { { editMode = !editMode } }

    // Keyed on editMode, so the whole top bar state is rebuilt, with the other icon, each time
    // edit mode flips.
    val topBarState = remember(editMode) {
        val iconId = if (editMode) {
            R.drawable.ic_close_30
        } else {
            R.drawable.ic_edit_30
        }
        TopBarState(
            title = context.getString(R.string.RouteEditor_Create_Title),
            actions = {
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onEditIconClick),
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
        )
    }

    // The sheet opens fully expanded, so the way-point list is visible from the start.
    val sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)
    val scaffoldState = rememberBottomSheetScaffoldState(sheetState)

    val viewModel: RouteWayPointEditorViewModel = hiltViewModel()
    // Saveable, so the resolved start position survives configuration changes and the seeding
    // effect below does not see null again.
    val initialPosition = rememberSaveable { mutableStateOf<Point?>(null) }
    val wayPoints by viewModel.wayPoints.observeAsState()

    // True only while the sheet is fully expanded; it is passed down as sheetVisible.
    val isSheetMax by remember(scaffoldState.bottomSheetState.currentValue) {
        derivedStateOf {
            scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded
        }
    }

    // Index of the way point being replaced through the location search; null means a selected
    // location is appended instead. It is not saveable, so it resets after a configuration change.
    val selectedWayPointIndex = remember { mutableStateOf<Int?>(null) }
    val locationSearchModalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showLocationSearchModal = rememberSaveable { mutableStateOf(false) }

    // Keyed on the list's string form, so the count is recomputed when the list content changes,
    // not only when a new list object arrives.
    val numWayPoints = remember(wayPoints.toString()) { wayPoints?.size ?: 0 }
    // a round trip needs more than two way points
    val maxRoundTripPossible by remember(numWayPoints) { derivedStateOf { numWayPoints > 2 } }

    // Round trip and pass-by mode live only in composition and reset when the screen leaves it.
    val roundTripEnabled = remember { mutableStateOf(false) }
    val usePointAsViaInsteadOfThrough = remember { mutableStateOf(false) }
    val onRoundTripCheckedChange = remember { { checked: Boolean -> roundTripEnabled.value = checked } }

    // The order of the elvis chain means a known device location wins even when latLng was passed
    // in; latLng is used only when no last location is known.
    LaunchedEffect(latLng) {
        // three position possibilities:
        //  1) current position
        //  2) position by latLng
        //  3) default position (DEFAULT_LOCATION)
        val position = (LocationUtil.getLastKnownLocation(context)?.toPoint()
            ?: latLng?.toPoint()
            ?: DEFAULT_LOCATION.toPoint())

        initialPosition.value = position
    }

    // Runs once initialPosition holds a point, so seeding always waits for the position effect
    // above.
    LaunchedEffect(initialPosition.value) {
        initialPosition.value?.let { initialPos ->
            val wayPointCount = viewModel.wayPointCount
            // Seeds only an empty view model, so returning to the screen or relaunching this
            // effect does not add the start point again.
            if (wayPointCount == 0) {
                // Example: if points decodes to two points P1 and P2, the seeded list is [start,
                // P1, P2], with the start point first.
                val wayPoints = mutableListOf<WayPoint>().apply {
                    val initialWayPoint = WayPoint(point = initialPos)
                    add(initialWayPoint) // add first waypoint at position

                    points?.let { pointsPolyline ->
                        val polylinePoints = PolylineUtils.decode(pointsPolyline, PolylineConfig.PRECISION)
                        polylinePoints.forEach { wayPoint ->
                            add(WayPoint(point = wayPoint))
                        }
                    }
                }
                viewModel.addWayPoints(wayPoints, true)
            }
        }
    }

    // Clears the switch when the count drops to two or fewer, for example after deleting one of
    // three way points, so a hidden round trip is not sent on create.
    LaunchedEffect(maxRoundTripPossible) {
        if (!maxRoundTripPossible) {
            roundTripEnabled.value = false
        }
    }

    // A long press on the map appends a way point there; returning true reports the long click as
    // handled.
    val onMapLongClickListener = OnMapLongClickListener { point ->
        viewModel.addWayPoint(WayPoint(point = point))
        true
    }
    // Moves the way point at index to the point it was dragged to on the map.
    val onWayPointMove = { index: Int, point: Point ->
        viewModel.updateWayPointPosition(index, point)
    }
    // Flips the pass-by mode that the search modal applies to a newly appended way point.
    val onLastIconClick = remember {
        { usePointAsViaInsteadOfThrough.value = !usePointAsViaInsteadOfThrough.value }
    }

    RoadsScreen(state = topBarState, onShowScreen = onShowScreen) {
        // The map with the waypoint sheet over it; the sheet content is the editor list.
        BoxWithConstraints {
            // The scaffold call returns a function that is then invoked with this
            // BoxWithConstraints scope.
            RouteWayPointBottomSheetScaffold(
                scaffoldState = scaffoldState,
                numWayPoints = numWayPoints,
                showLocationSearchModal = showLocationSearchModal,
                wayPoints = rememberUpdatedState(wayPoints),
                roundTripChecked = roundTripEnabled,
                switchEnabled = rememberUpdatedState(maxRoundTripPossible),
                passByMode = usePointAsViaInsteadOfThrough,
                deleteMode = rememberUpdatedState(editMode),
                targetIndex = selectedWayPointIndex,
                onMapLongClickListener = onMapLongClickListener,
                onWayPointMove = onWayPointMove,
                sheetVisible = rememberUpdatedState(isSheetMax),
                onRequestWayPointLabel = { wayPoint ->
                    viewModel.getAddressForWayPoint(locale.language, wayPoint) ?: ""
                },
                onWayPointClick = { index ->
                    viewModel.toggleWayPointPassBy(index)
                },
                onDeleteWayPointClick = { index ->
                    viewModel.deleteWayPoint(index)
                },
                onReorderWayPoint = { originalIndex, newIndex ->
                    viewModel.updateWayPointIndex(originalIndex, newIndex)
                },
                onCheckedChange = onRoundTripCheckedChange,
                onLastIconClick = onLastIconClick,
                onCreateClick = {
                    // generate route
                    wayPoints?.let { wayPoints ->
                        val points = if (roundTripEnabled.value) {
                            // add startpoint again at the end
                            val startPoint = wayPoints.first().point
                            // Example: for way points A, B, C with round trip on, the encoded
                            // points are A, B, C, A.
                            wayPoints.map { it.point } + startPoint
                        } else {
                            wayPoints.map { it.point }
                        }
                        // One flag per way point, "1" for pass-by and "0" otherwise; for A, B, C
                        // with only B pass-by this gives "0,1,0".
                        val throughCodes = wayPoints.map { if (it.passBy) "1" else "0" }
                        val polyline = PolylineUtils.encode(points, PolylineConfig.PRECISION)
                        // The encoded polyline is URL-encoded because it can contain characters
                        // such as '?' or '\' that would break the route string.
                        val encodedPolyline = polyline.urlEncoded()
                        val throughCodesAsString = throughCodes.fastJoinToString(separator = ",")

                        val params = mutableListOf<Pair<String, String>>().apply {
                            // latLng is forwarded only when the screen received one; wayPoints and
                            // passByCode are always sent.
                            latLng?.let { latLng ->
                                add("latLng" to latLng)
                            }
                            add("wayPoints" to encodedPolyline)
                            add("passByCode" to throughCodesAsString)
                        }
                        val route = ScreenRoute.RouteGeneration.withParams(params)
                        screenNavController.navigate(route)
                    }
                },
            )(this)
        }

        // The modal is composed only while the saveable flag is set, so it reappears after a
        // configuration change.
        if (showLocationSearchModal.value) {
            LocationSearchModal(
                tag = SearchHistoryItemTag.ROUTE_EDITOR,
                sheetState = locationSearchModalSheetState,
                onDismissRequest = { showLocationSearchModal.value = false },
                onLocationSelect = {
                    // update the selected way point, otherwise append a new one
                    val point = Point.fromLngLat(it.longitude, it.latitude)
                    selectedWayPointIndex.value?.let { index ->
                        viewModel.updateWayPointPosition(index, point)
                    } ?: run {
                        // New way points take the current pass-by mode; an existing way point
                        // keeps its pass-by flag when only its position changes.
                        val newWayPoint = WayPoint(point = point, passBy = usePointAsViaInsteadOfThrough.value)
                        viewModel.addWayPoint(newWayPoint)
                    }
                }
            )
        }
    }
}

/**
 * Lays out the sheet from top to bottom: drag handle, way-point list, round-trip switch, divider
 * and create button, passing each callback through unchanged.
 */
@Composable
fun RouteWayPointEditorSheetContent(
    modifier: Modifier = Modifier,
    wayPoints: List<WayPoint>?,
    roundTripChecked: Boolean,
    switchEnabled: Boolean,
    buttonEnabled: Boolean,
    passByMode: Boolean,
    deleteMode: Boolean,
    onRequestWayPointLabel: suspend (WayPoint) -> String,
    onEditWayPointClick: (index: Int) -> Unit = {},
    onNewWayPointClick: () -> Unit = {},
    onDeleteWayPointClick: (index: Int) -> Unit = {},
    onReorderWayPoint: (from: Int, to: Int) -> Unit = { _, _ -> },
    onRoundTripCheckedChange: (checked: Boolean) -> Unit = {},
    onIconClick: (index: Int) -> Unit = {},
    onLastIconClick: () -> Unit = {},
    onCreateClick: () -> Unit = {},
) {
    // The end padding is twice the start padding; the inner rows add 10.dp at the start to balance
    // it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 10.dp, end = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(10.dp))
        // Spacers above and below the handle set the sheet's top margin.
        DragHandle()
        Spacer(modifier = Modifier.size(20.dp))
        // WayPoints (only once they are available)
        wayPoints?.let { wayPoints ->
            RouteWayPointEditorList(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .animateContentSize(),
                items = wayPoints,
                passByMode = passByMode,
                deleteMode = deleteMode,
                onRequestWayPointLabel = onRequestWayPointLabel,
                onEditWayPointClick = onEditWayPointClick,
                onNewWayPointClick = onNewWayPointClick,
                onDeleteWayPointClick = onDeleteWayPointClick,
                onReorderWayPoint = onReorderWayPoint,
                onIconClick = onIconClick,
                onLastIconClick = onLastIconClick
            )
        }
        // The switch only shows its enabled state; whether toggling is allowed comes from the
        // caller.
        Spacer(modifier = Modifier.size(20.dp))
        RouteWayPointEditorRoundTripToggle(
            Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            switchEnabled, roundTripChecked, onRoundTripCheckedChange,
        )
        Spacer(modifier = Modifier.size(20.dp))
        HorizontalDivider(
            modifier = Modifier.padding(start = 10.dp),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.10f),
        )
        Spacer(modifier = Modifier.size(20.dp))
        // buttonEnabled becomes the button's active state.
        RoadsButton(
            title = stringResource(id = R.string.RouteGenerator_Map_Button_Done_Title),
            modifier = Modifier
                .height(60.dp)
                .padding(start = 10.dp),
            onClick = onCreateClick,
            active = buttonEnabled
        )
        Spacer(modifier = Modifier.size(20.dp))
    }
}

/**
 * Shows the way points as a drag-reorderable list followed by one row for adding a new way point.
 */
@Composable
fun RouteWayPointEditorList(
    modifier: Modifier = Modifier,
    items: List<WayPoint>,
    passByMode: Boolean = false,
    deleteMode: Boolean = false,
    onRequestWayPointLabel: suspend (WayPoint) -> String,
    onEditWayPointClick: (index: Int) -> Unit = {},
    onNewWayPointClick: () -> Unit = {},
    onDeleteWayPointClick: (index: Int) -> Unit = {},
    onReorderWayPoint: (from: Int, to: Int) -> Unit = { _, _ -> },
    onIconClick: (index: Int) -> Unit = {},
    onLastIconClick: () -> Unit = {},
) {
    // The list state is shared by the LazyColumn and the reorder state, so dragging near an edge
    // scrolls the same list.
    val listState = rememberLazyListState()
    // local copy that is reordered while dragging, refreshed whenever the items change
    val itemsCachedState = remember { mutableStateOf(items.toList()) }
    // Rows read and write through itemsCachedState directly, which is why both the state object
    // and this delegate are kept.
    var itemsCached by itemsCachedState

    // Keyed on the string form so that any content change from the view model, such as a committed
    // reorder or a moved point, replaces the local copy.
    LaunchedEffect(items.toString()) {
        itemsCached = items.toList()
    }

    // onMove only reorders the local copy, so rows shift under the finger without a view model
    // update for each step. Example: moving index 0 to 2 in [A, B, C] removes A to give [B, C],
    // then inserts it at 2 to give [B, C, A].
    val reorderableState = rememberReorderableLazyListState(
        onMove = { from, to ->
            val newWayPoints = itemsCached.toMutableList()
            newWayPoints.add(to.index, newWayPoints.removeAt(from.index))
            itemsCached = newWayPoints.toList()
        },
        listState = listState,
        canDragOver = { draggedOver, _ ->
            draggedOver.index < itemsCached.size
        },
        onDragEnd = { from, to ->
            onReorderWayPoint(from, to)
        },
        maxScrollPerFrame = 20.dp,
    )
    // reorderable attaches the drag handling to the list, and each row starts a drag through
    // detectReorder on its handle.
    LazyColumn(
        modifier = modifier.reorderable(reorderableState),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(15.dp),
    ) {
        // Keys are the waypoint ids, the same keys the rows give ReorderableItem.
        items(count = itemsCached.size, key = RouteWayPointEditorListItemIdLookup(itemsCachedState)) { index ->
            RouteWayPointEditorListItemContent(
                state = reorderableState,
                itemsCachedDelegate = itemsCachedState,
                deleteMode = deleteMode,
                onRequestWayPointLabel = onRequestWayPointLabel,
                onEditWayPointClick = onEditWayPointClick,
                onIconClick = onIconClick,
                onDeleteWayPointClick = onDeleteWayPointClick,
            ).invoke(this, index)
        }

        // The trailing row sits one past the last way point, the same index the drag bound above
        // excludes. It cannot be dragged; its icon toggles the pass-by mode for the next way point.
        item {
            // This row gets the original items, not the local copy, and receives the pass-by mode
            // and the callbacks for adding and for the last icon.
            RouteWayPointEditorListNewItemContent(items, passByMode, onNewWayPointClick, onLastIconClick)(this)
        }
    }
}

/**
 * Draws one row: a numbered icon, a rounded input field with the label and a drag handle, and an
 * optional delete icon.
 */
@Composable
fun RouteWayPointEditorListItem(
    index: Int,
    iconId: Int,
    showIconLabel: Boolean,
    showDeleteIcon: Boolean,
    modifier: Modifier = Modifier,
    dragState: ReorderableLazyListState? = null,
    showDragIcon: Boolean = true,
    iconClickable: Boolean = true,
    deleteIconClickable: Boolean = true,
    label: String? = null,
    labelColor: Color = MaterialTheme.colorScheme.onBackground,
    wayPoint: WayPoint? = null,
    isPassBy: Boolean = false,
    onRequestWayPointLabel: suspend (WayPoint) -> String = { "" },
    onInputClick: () -> Unit = {},
    onIconClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
) {
    // Keyed on label, so a new label from the caller replaces the text; until an address arrives
    // the row shows label or an empty string.
    val labelState = remember(label) { mutableStateOf(label) }
    val locale = Locale.current

    // Relaunched when the coordinates or the language change, which cancels any lookup still
    // running for the old point.
    LaunchedEffect(wayPoint?.point?.longitude(), wayPoint?.point?.latitude(), locale.language) {
        // With no wayPoint the passed label is kept; otherwise the resolved address replaces it.
        wayPoint?.let { wayPoint ->
            labelState.value = onRequestWayPointLabel(wayPoint)
        }
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon can be disabled on its own while the input field stays clickable.
        RouteWayPointEditorListItemIcon(
            iconId = iconId,
            index = index,
            showLabel = showIconLabel,
            isPassBy = isPassBy,
            enabled = iconClickable,
            onClick = onIconClick
        )
        // Spacing between the icon and the field.
        Spacer(modifier = Modifier.size(7.73.dp))
        // clip comes before clickable, so the ripple stays inside the rounded shape.
        Row(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onInputClick)
                .background(
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.10f),
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 15.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = labelState.value ?: "",
                color = labelColor,
                style = RoadsByPorscheTheme.typography.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Without a dragState the handle is still drawn but does not start a drag.
            AnimatedVisibility(showDragIcon) {
                val dragModifier = dragState?.let {
                    Modifier.detectReorder(dragState)
                } ?: Modifier

                Icon(
                    painter = painterResource(id = R.drawable.ic_dragable),
                    contentDescription = "",
                    modifier = dragModifier,
                    tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.25f)
                )
            }
        }
        // The delete icon animates in and out with edit mode.
        AnimatedVisibility(showDeleteIcon) {
            // A non-clickable delete icon fades to 0.25 alpha instead of disappearing.
            val alphaAnimated by animateFloatAsState(
                targetValue = if (deleteIconClickable) 1f else 0.25f,
                label = "RouteWayPointEditorListItem.deleteIconAlpha"
            )
            // Clicks need both visibility and deleteIconClickable, so a fading-out icon cannot
            // fire onDeleteClick.
            Icon(
                painter = painterResource(id = R.drawable.ic_close_30),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 15.dp)
                    .clip(CircleShape)
                    .clickable(enabled = showDeleteIcon && deleteIconClickable, onClick = onDeleteClick)
                    .alpha(alphaAnimated),
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}

/**
 * Draws a way-point marker that crossfades when iconId changes, with an optional pass-by ring
 * behind it and an optional index number on top.
 */
@Composable
fun RouteWayPointEditorListItemIcon(
    modifier: Modifier = Modifier,
    iconId: Int,
    index: Int,
    showLabel: Boolean,
    isPassBy: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The crossfade runs on the icon resource alone; index and showLabel changes apply without it.
    Crossfade(
        targetState = iconId,
        modifier = modifier,
        label = "RouteWayPointEditorListItemIcon.crossfade",
    ) { animatedIconId ->
        val indexLabel = index.toString()
        // The dark-theme check is read inside the crossfade, so the pass-by ring follows a theme
        // change.
        val isDarkTheme = isSystemInDarkTheme()
        Box(
            contentAlignment = Alignment.Center
        ) {
            // Recomputed only when the theme changes; the ring is always the pass-by icon for a
            // middle way point.
            val passByIconId = remember(isDarkTheme) {
                WayPoint.getIconId(isDarkTheme, isFirst = false, isLast = false, passBy = true)
            }
            // The fixed 43.dp spacer keeps the box size constant, so the ring scaling in and out
            // does not move the row.
            Spacer(modifier = Modifier.size(43.dp))
            AnimatedVisibility(
                visible = isPassBy,
                modifier = Modifier.size(43.dp),
                enter = scaleIn() + fadeIn(),
                exit = scaleOut() + fadeOut()
            ) {
                Icon(
                    painter = painterResource(id = passByIconId),
                    contentDescription = "",
                    tint = Color.Unspecified
                )
            }
            // Only this inner box is clickable, so clicks on the ring area outside it do nothing.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(enabled = enabled, onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                // The minimum width keeps narrow icons from shrinking the space under the index
                // label.
                Icon(
                    painter = painterResource(id = animatedIconId),
                    contentDescription = "",
                    modifier = Modifier.defaultMinSize(minWidth = 25.dp),
                    tint = Color.Unspecified
                )
                // The index is drawn as given; the caller decides where numbering starts.
                AnimatedVisibility(visible = showLabel) {
                    Text(text = indexLabel)
                }
            }
        }
    }
}

/**
 * Shows the round-trip title and subtitle beside a switch; enabled comes from the caller's
 * way-point count.
 */
@Composable
fun RouteWayPointEditorRoundTripToggle(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // The text column takes the remaining width, so the switch stays at the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.RouteEditor_Header_Circuit_Title),
                style = RoadsByPorscheTheme.typography.subHeadline,
                color = MaterialTheme.colorScheme.onBackground
            )
            // The subtitle is dimmed to 40 percent of the text color.
            Text(
                text = stringResource(id = R.string.RouteEditor_Header_Circuit_Subtitle),
                style = RoadsByPorscheTheme.typography.caption2,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)
            )
        }
        // A disabled switch still shows checked, but the screen clears checked when round trip
        // becomes impossible.
        RoadsSwitch(enabled = enabled, checked = checked, onCheckedChange = onCheckedChange)
    }
}
