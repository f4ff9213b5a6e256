/*
 * Shows a generated route proposal and starts generating it from one of several inputs: a cached
 * recommendation, round-trip parameters, encoded waypoints, or a GPX file the user picks. The
 * stateful RouteGenerationScreen chooses the scenario from its nullable arguments in
 * LaunchedEffects and asks RouteGenerationViewModel to load. It then observes the view model's
 * LiveData for the route, proposal id, loading state and error, and passes plain values and
 * callbacks to the stateless overload. That overload lays out the map box and bottom sheet and
 * shows the save modal, while the other composables draw the sheet's parts. A transition overlay
 * covers the screen from the start of a load until the map-loaded callback runs.
 */
package com.garnorex.roads.route.generation.screen

import android.util.Size
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.util.MetricsLocalizationUtil
import java.util.Locale
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import androidx.compose.runtime.livedata.observeAsState
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.R
import com.garnorex.roads.backend.route.model.request.WaypointDTO
import com.garnorex.roads.backend.route.model.request.WaypointType
import com.garnorex.roads.backend.routing.model.response.ProposedRouteDTO
import com.garnorex.roads.backend.routing.model.response.RouteElevationProfileDTO
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentDTO
import com.garnorex.roads.backend.routing.model.response.RoutePropertiesDTO
import com.garnorex.roads.common.SharedViewModel
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.screen.rememberTopBarState
import com.garnorex.roads.common.ui.button.RoadsButton
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.route.PolylineConfig
import com.garnorex.roads.route.RouteInfoSlider
import com.garnorex.roads.route.generation.modal.RouteGenerationModal
import com.garnorex.roads.route.generation.overlay.RouteGenerationTransitionOverlay
import com.garnorex.roads.route.rememberRouteInfoSliderState
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Each nullable argument selects a scenario, and several can be non-null at once, in which case
 * each matching effect starts its own load. Any error coming back from the view model shows a
 * snack bar and leaves the screen.
 */
@Composable
fun RouteGenerationScreen(
    latLng: String?,
    recommendationId: String?,
    duration: Int?,
    bearing: Float?,
    wayPoints: String?,
    passByCode: String?,
    gpxImport: Boolean = false,
    screenNavController: NavController = rememberNavController(),
    onShowScreen: (TopBarState?) -> Unit,
    onShowSnackBar: (message: String, action: String?, onAction: ((SnackbarResult) -> Unit)?) -> Unit
) {
    val context = LocalContext.current
    val view = LocalView.current
    // SharedViewModel comes from the ViewModelStoreOwner found on the view tree, or from
    // LocalViewModelStoreOwner when the view has none, so cached recommendations are read from
    // that owner's instance.
    val sharedViewModel = view.findViewTreeViewModelStoreOwner()
        ?.let { viewModelStoreOwner -> hiltViewModel<SharedViewModel>(viewModelStoreOwner) }
        ?: hiltViewModel<SharedViewModel>()

    val viewModel = hiltViewModel<RouteGenerationViewModel>()

    // observeAsState(null) gives null until the LiveData emits, so the stateless screen draws no
    // route content before the first proposal arrives.
    val proposedRoute by viewModel.proposedRoute.observeAsState(null)
    val proposalId by viewModel.proposalId.observeAsState(null)
    // Null until the first emission; in that time refresh clicks are ignored and isRefreshing is
    // false.
    val loadingState by viewModel.loadingState.observeAsState()
    val error by viewModel.error.observeAsState(null)

    // Set true by each effect that starts a load and cleared by onMapLoaded, or by the
    // recommendation effect when nothing is cached; while true the overlay is drawn over the
    // screen.
    var showTransitionOverlay by remember { mutableStateOf(false) }

    // start scenario to generate route by getting recommendations
    LaunchedEffect(recommendationId) {
        if (recommendationId != null) {
            showTransitionOverlay = true
            // If nothing is cached for this id, no request can be made, so the overlay is cleared
            // and the screen is left.
            val recommendation = sharedViewModel.getCachedRouteProposalRecommendation(recommendationId)
            if (recommendation != null) {
                viewModel.loadRouteForRecommendation(
                    recommendation,
                    latLng
                )
            } else {
                showTransitionOverlay = false
                screenNavController.popBackStack()
            }
        }
    }

    // start scenario to generate route from parameters
    LaunchedEffect(duration) {
        if (duration != null && latLng != null) {
            showTransitionOverlay = true
            viewModel.loadRouteForRoundTripParameters(latLng, duration, bearing)
        }
    }

    // start route generation for given tracked waypoints
    LaunchedEffect(wayPoints) {
        if (wayPoints != null) {
            // Decodes the encoded polyline at PolylineConfig.PRECISION into an ordered list of
            // points.
            val routeWayPoints = PolylineUtils.decode(wayPoints, PolylineConfig.PRECISION)
            // passByCode is a comma-separated list of flags parallel to the points, where only the
            // token "1" counts as true; for example "1,0" becomes [true, false].
            val waypointsWithTypes = passByCode?.split(",")?.map { it == "1" }
            // A point with no matching flag, or with a false one, becomes PASS_OVER; with "1,0"
            // and three points the types are PASS_BY, PASS_OVER, PASS_OVER.
            val waypoints = routeWayPoints.mapIndexed { index, waypoint ->
                WaypointDTO(
                    lat = waypoint.latitude(),
                    lng = waypoint.longitude(),
                    type = if (waypointsWithTypes != null && waypointsWithTypes.isNotEmpty() && waypointsWithTypes.size > index
                        && waypointsWithTypes[index]
                    ) {
                        WaypointType.PASS_BY
                    } else {
                        WaypointType.PASS_OVER
                    }
                )
            }
            showTransitionOverlay = true
            viewModel.loadRouteForWayPoints(waypoints)
        }
    }

    // start route generation for given gpx file
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { uri ->
            if (uri != null) {
                // The outcome reaches this screen only through the observed route and error
                // LiveData, as in the other scenarios.
                viewModel.loadRouteForGpx(context, uri)
            } else {
                // A null uri means the picker was closed without a choice, so the screen is left.
                screenNavController.popBackStack()
            }
        }
    )
    LaunchedEffect(gpxImport) {
        if (gpxImport) {
            // The overlay is raised before the picker opens, so it already covers the empty screen
            // on return, until a map loads or the screen is left.
            showTransitionOverlay = true
            // Documents labelled with any of these MIME types can be picked, the generic binary
            // type included.
            launcher.launch(
                arrayOf(
                    "text/xml",
                    "application/gpx",
                    "application/gpx+xml",
                    "application/octet-stream"
                )
            )
        }
    }

    // react on verbose error messages
    LaunchedEffect(error) {
        error?.let {
            // error holds a string resource id, resolved with context here. Because the effect is
            // keyed on the value, the same id emitted twice in a row does not show the snack bar
            // again.
            onShowSnackBar(context.getString(it), null, null)
            screenNavController.popBackStack()
        }
    }

    // Keyed on Unit, so the disposable is created once for this composition and its onDispose runs
    // when the screen leaves composition.
    DisposableEffect(Unit) {
        RouteGenerationViewModelDisposable(viewModel)
    }

    // The refresh button is hidden only when the route comes from waypoints; every other scenario
    // shows it.
    RouteGenerationScreen(
        route = proposedRoute,
        routeProposalId = proposalId,
        showRefreshButton = wayPoints == null,
        onShowScreen = onShowScreen,
        onSaveFinish = { savedRouteId ->
            if (savedRouteId != null) {
                // If a RouteDetails entry is on the back stack, it and everything above it, this
                // screen included, are popped before the details for the saved id are pushed;
                // otherwise nothing is popped.
                screenNavController.navigate(ScreenRoute.RouteDetails.withParams(savedRouteId),
                    navOptions {
                        popUpTo(ScreenRoute.RouteDetails.route) {
                            inclusive = true
                        }
                    })
            } else {
                // A null id only logs; this callback leaves navigation unchanged.
                L.e { "Route could not be saved!" }
            }
        },
        onRefreshClick = {
            // only refresh once the route has been loaded
            if (loadingState == RouteGenerationLoadingState.LOADED) {
                // Clicks while LOADING, or before any loading state exists, are ignored, so a
                // refresh cannot start on top of a running load.
                viewModel.refresh()
            }
        },
        isRefreshing = loadingState == RouteGenerationLoadingState.LOADING,
        onMapLoaded = {
            showTransitionOverlay = false
        }
    )
    // Drawn after the content so it sits on top of it; the lambda it receives pops the back stack.
    if (showTransitionOverlay) {
        RouteGenerationTransitionOverlay {
            screenNavController.popBackStack()
        }
    }
}

/**
 * Draws nothing below the top bar until route is non-null. After that it composes the map box, and
 * the save modal whenever showSaveModal is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RouteGenerationScreen(
    route: ProposedRouteDTO?,
    routeProposalId: String? = null,
    onShowScreen: (TopBarState?) -> Unit,
    onSaveFinish: (String?) -> Unit,
    onRefreshClick: () -> Unit = {},
    onMapLoaded: () -> Unit,
    isRefreshing: Boolean = false,
    showRefreshButton: Boolean = true,
    alreadySaved: Boolean = false
) {
    // Created here so the map-loaded listener can expand the same sheet that
    // RouteGenerationBoxContent receives.
    val scaffoldState = rememberBottomSheetScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // Remembered flag, so the sheet expands by itself only on the first call of the map-loaded
    // listener, not on later ones.
    var initialExpanded by remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the save modal open straight to its full height.
    val saveModalState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Kept as a MutableState holder rather than a delegate, so the same flag can be passed to
    // RouteGenerationBoxContent and to RouteGenerationSaveModalDismiss.
    val showSaveModal = remember { mutableStateOf(false) }

    // The event data is ignored. The listener clears the caller's overlay, then expands the sheet
    // once, in a coroutine because expand() suspends.
    val onMapLoadedListener: (MapLoadedEventData) -> Unit = {
        onMapLoaded.invoke()

        // automatically expand sheet on first load
        if (!initialExpanded) {
            coroutineScope.launch { scaffoldState.bottomSheetState.expand() }
            initialExpanded = true
        }
    }

    // Equals the 85.dp height of the header box in RouteGenerationScreenSheetContent.
    val peekHeight = 85.dp
    // Sum of 116, 48, 74 and 60 dp, which is 298.dp.
    val fullSheetHeight = (116 + 48 + 74 + 60).dp

    RoadsScreen(
        state = rememberTopBarState(title = stringResource(id = R.string.RouteGenerator_Response_Title)),
        onShowScreen = onShowScreen,
    ) {
        route?.let {
            // The clip gives the map and sheet area a 20.dp rounded top edge.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(
                        RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp
                        )
                    )
            ) {
                RouteGenerationBoxContent(
                    scaffoldState = scaffoldState,
                    peekHeight = peekHeight,
                    fullSheetHeight = fullSheetHeight,
                    route = it,
                    isRefreshing = isRefreshing,
                    onRefreshClick = onRefreshClick,
                    showRefreshButton = showRefreshButton,
                    alreadySaved = alreadySaved,
                    showSaveModal = showSaveModal,
                    onMapLoadedListener = onMapLoadedListener,
                    density = density
                )
            }
            // The dismiss handler is built from the same flag holder, and onSaveFinish receives
            // the saved route id or null.
            if (showSaveModal.value) {
                RouteGenerationModal(
                    sheetState = saveModalState,
                    routeProposalResponseId = routeProposalId,
                    onDismissRequest = RouteGenerationSaveModalDismiss(showSaveModal),
                    onFinished = onSaveFinish
                )
            }
        }
    }
}

/**
 * Sheet body: an 85.dp header with the drag handle and total distance, then a 221.dp area where
 * the environment background and info slider share one pager, with the refresh and save buttons
 * below. A null summary keeps this layout but leaves out the distance and the slider.
 */
@Composable
fun RouteGenerationScreenSheetContent(
    summary: RoutePropertiesDTO?,
    elevation: RouteElevationProfileDTO?,
    isRefreshing: Boolean = false,
    onRefreshClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
    showRefreshButton: Boolean = true,
    alreadySaved: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(85.dp)
                .background(MaterialTheme.colorScheme.onBackground.copy(alpha = .05f))
        ) {
            DragHandle(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(vertical = 10.dp)
            )
            summary?.let {
                // Keyed by the summary object, so the distance text fades whenever a different
                // summary arrives.
                Crossfade(
                    targetState = it,
                    modifier = Modifier
                        .padding(
                            start = 20.dp
                        )
                        .align(Alignment.CenterStart),
                    label = "RouteGenerationScreenSheetContent.crossfade"
                ) {
                    // The distance is formatted from meters for the device's default locale, on
                    // one line, and ellipsized if it does not fit.
                    Text(
                        text = MetricsLocalizationUtil.meterToDistanceString(Locale.getDefault(), it.totalLengthInMeter),
                        color = MaterialTheme.colorScheme.onBackground,
                        maxLines = 1,
                        style = MaterialTheme.typography.displayLarge,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
        Box(
            modifier = Modifier
                .height(221.dp)
        ) {
            // One pager state is shared by the background and the slider, so paging the slider
            // moves the background offsets in step.
            val pagerState = rememberRouteInfoSliderState(
                environment = summary?.environmentRatios
            )
            EnvironmentSliderBackground(
                environmentDTO = summary?.environmentRatios,
                modifier = Modifier
                    .fillMaxHeight(),
                pagerState = pagerState
            )
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                if (summary != null) {
                    RouteInfoSlider(
                        speed = summary.averageSpeedKmh,
                        curvatureRatio = summary.curvatureRatio,
                        maxElevation = elevation?.maxHeight,
                        totalDuration = summary.drivingTimeInSeconds,
                        environment = summary.environmentRatios,
                        pagerState = pagerState,
                        tintEnvironmentLabels = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                } else {
                    // Holds 62.dp of space in the slider's place while no summary exists.
                    Spacer(modifier = Modifier.height(62.dp))
                }
                Row(
                    modifier = Modifier
                        .padding(
                            horizontal = 20.dp,
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    if (showRefreshButton) {
                        RouteRefreshButton(
                            modifier = Modifier.size(60.dp),
                            onClick = onRefreshClick,
                            rotate = isRefreshing
                        )
                    }
                    // Disabled while a refresh runs or once the route is saved; in the saved case
                    // the title also switches to the already-saved text.
                    RoadsButton(
                        title = if (alreadySaved) stringResource(id = R.string.Roads_AlreadySaved) else stringResource(
                            id = R.string.RoutePublisher_Button_Save
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .height(60.dp),
                        onClick = onSaveClick,
                        active = !isRefreshing && !alreadySaved
                    )
                }
            }
        }
    }
}

/**
 * The arrow icon spins one turn per 700 ms while rotate is true and keeps its last angle when
 * rotate turns false; the centred poi icon never turns.
 */
@Composable
fun RouteRefreshButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    rotate: Boolean = true
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(10.dp),
        shadowElevation = 5.dp
    ) {
        // Angle drawn by the arrow icon. It is written on every animation frame and kept after
        // stopping, so the next spin starts from where the arrows stopped.
        var currentRotation by remember { mutableStateOf(0f) }
        val rotation = remember { Animatable(currentRotation) }
        LaunchedEffect(rotate) {
            if (rotate) {
                // Animates one full turn past the current angle and restarts from the start angle
                // forever, suspending until stop() or a key change cancels it; stopped at 90f, the
                // next run spins from 90f to 450f again and again.
                rotation.animateTo(
                    targetValue = currentRotation + 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(700, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    )
                ) {
                    // Runs on every frame and copies the animated value into state, which
                    // recomposes the rotate modifier.
                    currentRotation = value
                }
            } else {
                // Cancels the running animateTo; on a first composition with rotate false there is
                // nothing to stop.
                rotation.stop()
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .clickable { onClick() }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_refresh_route_poi),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
                tint = MaterialTheme.colorScheme.onBackground
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_refresh_route_arrows),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .rotate(currentRotation),
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}

/**
 * Draws one wide image scaled to the box height, then shifts it left and up as the pager moves,
 * with offsets read during placement.
 */
@Composable
fun EnvironmentSliderBackground(
    environmentDTO: RouteEnvironmentDTO?,
    modifier: Modifier = Modifier,
    pagerState: PagerState
) {
    // Both offset lambdas read the pager position only through this provider.
    val ratioProvider: (PagerState) -> Float = EnvironmentSliderRatioProvider
    // Horizontal shift in px is -(padding × ratio), truncated to Int: ratio 0 leaves the image at
    // x = 0, and ratio 1 moves it left by the full padding.
    val horizontalOffsetProvider = remember {
        { padding: Dp, density: Density, state: PagerState ->
            density.run { (-padding * ratioProvider(state)).toPx() }.toInt()
        }
    }
    // Vertical shift is padding × (1 − ratio), truncated to Int: at ratio 0 the image sits a full
    // padding lower, at ratio 1 it reaches y = 0, and padding 221.dp at ratio 0.5 gives 110.5.dp
    // in px.
    val verticalOffsetProvider = remember {
        { padding: Dp, density: Density, state: PagerState ->
            density.run {
                (padding - padding * ratioProvider(state)).toPx()
            }.toInt()
        }
    }

    val context = LocalContext.current
    // Raw pixel size of the drawable, chosen once from densityDpi. Values outside 0..160 other
    // than exactly 240 or 320, such as 213 or 480, fall to the largest size.
    val rawBackgroundSize = remember {
        when (context.resources.displayMetrics.densityDpi) {
            in 0..160 -> Size(743, 208) // ldpi, mdpi
            240 -> Size(1125, 315) // hdpi
            320 -> Size(1508, 422) // xhdpi
            else -> Size(2250, 630)
        }
    }

    BoxWithConstraints(
        modifier = modifier
    ) {
        // Scale that maps the raw image height onto the box height. A 221.dp box at densityDpi 320
        // (2 px per dp) is 442 px, and 442 / 422 ≈ 1.047.
        val scaleFactor = LocalDensity.current.run { maxHeight.toPx() } / rawBackgroundSize.height
        // width by which the scaled background exceeds the visible width
        val discreteFix = LocalDensity.current.run {
            // Raw width converted to dp and scaled, minus the visible width plus 1.dp. In the same
            // example, 1508 px is 754.dp, which scales to about 790.dp, so a 360.dp wide box gives
            // about 429.dp of horizontal travel.
            rawBackgroundSize.width.toDp() * scaleFactor
        } - (maxWidth + 1.dp)
        // The vertical travel equals the box height.
        val maxAbsoluteOffset = maxHeight
        val density = LocalDensity.current

        // The content ignores the state and draws the same image each time, so a new environment
        // value only fades between two copies of that image.
        Crossfade(targetState = environmentDTO) { _ ->
            Image(
                painter = painterResource(id = R.drawable.environment_slider_background),
                contentDescription = "",
                contentScale = ContentScale.FillHeight,
                modifier = Modifier
                    .wrapContentSize(align = Alignment.TopStart, unbounded = true)
                    .offset {
                        // Computed in the lambda form of offset, so pager movement is read at
                        // placement without recomposing. wrapContentSize(unbounded = true) lets
                        // the image keep its full scaled width past the box edge for these offsets
                        // to pan across.
                        IntOffset(
                            x = horizontalOffsetProvider(discreteFix, density, pagerState),
                            y = verticalOffsetProvider(maxAbsoluteOffset, density, pagerState)
                        )
                    }
            )
        }
    }
}

/**
 * Rounded bar used as the sheet's drag handle, 32 by 4 dp by default, in onSurfaceVariant at 40%
 * alpha.
 */
@Composable
fun DragHandle(
    modifier: Modifier = Modifier,
    width: Dp = 32.dp,
    height: Dp = 4.dp,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(0.4f),
) {
    Box(
        modifier
            .width(width)
            .height(height)
            .background(color, shape)
    )
}
