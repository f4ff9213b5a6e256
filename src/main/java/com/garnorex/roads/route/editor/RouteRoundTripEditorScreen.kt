/*
 * Shows the round-trip request screen: a map for picking the start point, a slider for the trip's
 * travel time, an optional compass direction, and a button that navigates to route generation with
 * those values. The view model holds the start point and its label as LiveData. They are set by
 * the startup effect, by map long presses and by the location search sheet, and the screen
 * observes both. Travel time lives in local state and drives both the distance handed to the map
 * and the duration label, while the chosen direction is kept saveable and cleared through
 * DirectionsClearButton. While the map reports its direction picker as open, the search box and
 * slider row fade and the slider is disabled. The remaining composables build the animated
 * hours-and-minutes label and the stopwatch-thumb slider that the main screen uses.
 */
package com.garnorex.roads.route.editor

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.garnorex.roads.DEFAULT_LOCATION
import com.garnorex.roads.R
import com.garnorex.roads.common.map.CardinalDirection
import com.garnorex.roads.common.map.MapBoxMap
import com.garnorex.roads.common.map.MapBoxMapDefaults
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.screen.rememberTopBarState
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.theme.porscheDarkRed
import com.garnorex.roads.common.toPoint
import com.garnorex.roads.common.ui.button.RoadsButton
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.util.LocationUtil
import com.garnorex.roads.location.LocationSearchModal
import com.garnorex.roads.location.SearchHistoryItemTag
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * latLng is only a fallback start point, used when no last known device location is available;
 * onShowScreen goes straight to RoadsScreen together with this screen's top bar state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RouteRoundTripEditorScreen(
    latLng: String? = null,
    screenNavController: NavController,
    onShowScreen: (topBarState: TopBarState?) -> Unit,
) {
    val context = LocalContext.current
    val topBarState = rememberTopBarState(
        title = stringResource(id = R.string.RouteGenerator_Request_Title)
    )
    // Obtained through Hilt for the current navigation destination, so the chosen location
    // outlives recomposition and is read by the map, the search box and the create button alike.
    val editorViewModel: RouteRoundTripEditorViewModel = hiltViewModel()
    // Null means no direction is chosen; rememberSaveable keeps the choice across configuration
    // changes as long as the value can be saved.
    var selectedCardinalDirection: CardinalDirection? by rememberSaveable { mutableStateOf(null) }
    // True while the map's direction picker is shown; it dims and disables the lower controls and
    // hides the info notice.
    var directionsUIVisible by remember { mutableStateOf(false) }
    val location = editorViewModel.location.observeAsState()
    val locationLabel = editorViewModel.locationLabel.observeAsState()
    // Trip length in hours on the slider's 0 to 6 range, starting at half an hour.
    var travelTime by remember { mutableFloatStateOf(0.5f) }
    // Keyed on travelTime, so the state is rebuilt with a new value on every slider move; for 0.5
    // it is 0.5 * 60 * 1.04 * 1000 = 31200.0, which is passed to the map as distance.
    val distance by remember(travelTime) { mutableDoubleStateOf(travelTime * 60.0 * 1.04 * 1000) }

    var showLocationSearchModal by remember { mutableStateOf(false) }
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Animates toward 0.25 while the direction picker is open and back to 1 afterwards, fading the
    // search box and the duration row together.
    val alpha by animateFloatAsState(
        if (directionsUIVisible) 0.25f else 1f,
        label = "RouteRoundTripGenerationScreen.alphaAnimation",
    )

    // Runs on first composition and again whenever latLng changes. The last known device location
    // wins, then the latLng argument, then DEFAULT_LOCATION, so a passed latLng is ignored
    // whenever a last known location exists.
    LaunchedEffect(latLng) {
        val lastKnownLocation = LocationUtil.getLastKnownLocation(context)
        editorViewModel.updateLocation(
            lastKnownLocation?.toPoint()
                ?: latLng?.toPoint()
                ?: DEFAULT_LOCATION.toPoint()
        )
    }

    RoadsScreen(topBarState, onShowScreen) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The map takes all the height the bottom controls leave free; the notice, the clear
            // button and the search box are overlaid on it inside this Box.
            Box(modifier = Modifier.weight(1f)) {
                // distance and selectedCardinalDirection flow into the map, and the map reports
                // back through the three callbacks; apart from the clear button, these callbacks
                // are the only writers of the direction and picker-visibility state.
                MapBoxMap(
                    modifier = Modifier.fillMaxSize(),
                    focusPoint = location.value,
                    mapPadding = PaddingValues(
                        start = 60.dp,
                        top = 48.dp,
                        end = 60.dp,
                        bottom = 160.dp
                    ),
                    options = MapBoxMapDefaults.options.copy(
                        showPositionButton = true,
                        showDirectionsButton = true,
                        trackPosition = true,
                        scrollEnabled = true,
                        pinchToZoomEnabled = true,
                    ),
                    distance = distance,
                    selectedCardinalDirection = selectedCardinalDirection,
                    onMapLongClickListener = OnMapLongClickListener {
                        // A long press moves the start point; returning true marks the long click
                        // as consumed by this listener.
                        editorViewModel.updateLocation(it)
                        true
                    },
                    onCardinalDirectionSelectionChange = {
                        selectedCardinalDirection = it
                    },
                    onShowCardinalDirectionSelection = {
                        directionsUIVisible = it
                    }
                )
                // Hidden while the direction picker is open.
                EditorNotice(
                    text = stringResource(R.string.RouteGenerator_Map_InfoTitle),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 10.dp, top = 10.dp),
                    visible = !directionsUIVisible
                )
                // Null when no direction is chosen, which makes DirectionsClearButton fade out.
                val directionsClearLabel = selectedCardinalDirection?.let { stringResource(it.label) }
                // The click lambda is rebuilt when the direction changes and resets it to null,
                // which also drops the bearing parameter from the create request.
                DirectionsClearButton(
                    directionsClearLabel,
                    onClick = remember(selectedCardinalDirection) {
                        {
                            selectedCardinalDirection = null
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 10.dp, bottom = 100.dp)
                )
                // Fixed 90 dp sheet with only its top corners rounded, pinned to the bottom of the
                // map area.
                Surface(
                    color = MaterialTheme.colorScheme.background,
                    contentColor = Color.Unspecified,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(90.dp),
                    shape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                ) {
                    // The box only raises the flag; the search sheet itself is composed after
                    // RoadsScreen, at the end of this function.
                    RouteRoundTripEditorSearchBox(
                        locationLabel = locationLabel,
                        alpha = alpha,
                        directionsUIVisible = directionsUIVisible,
                        showLocationSearchModal = { showLocationSearchModal = true },
                    )
                }
            }

            Column(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .height(74.dp)
                        .alpha(alpha),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Reserves at least 80 dp for the label whether or not the hours part is
                    // showing.
                    RoundTripDurationLabel(travelTime, modifier = Modifier.defaultMinSize(minWidth = 80.dp))
                    Spacer(Modifier.width(10.dp))

                    Column {
                        Text(
                            stringResource(R.string.RouteGenerator_Map_Slider_Title),
                            modifier = Modifier.padding(start = 12.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = RoadsByPorscheTheme.typography.caption2,
                        )

                        // Disabled while the direction picker is open; the remembered lambda stays
                        // the same instance across recompositions and writes straight to
                        // travelTime.
                        RoundTripTimeSlider(
                            travelTime,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !directionsUIVisible,
                            onValueChange = remember {
                                { value -> travelTime = value }
                            }
                        )
                    }
                }
                HorizontalDivider(
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f)
                )
                // The click builds the generation route from the current state. Coordinates are
                // sent as "lat,lng", so 10.0 and 20.0 become "10.0,20.0". Duration is sent as
                // whole seconds, so 0.5 h gives 1800 and 1.2345 h gives 4444. Bearing is the
                // chosen direction's value as a Float string. listOfNotNull drops latLng when no
                // location has been observed yet and drops bearing when no direction is chosen, so
                // duration is the only parameter that is always sent.
                RoadsButton(
                    stringResource(R.string.RouteEditor_Create_Title),
                    modifier = Modifier
                        .padding(20.dp)
                        .height(60.dp)
                        .fillMaxWidth(),
                    onClick = {
                        val coordinates = location.value?.let { "${it.latitude()},${it.longitude()}" }
                        val duration = (travelTime * 3600).roundToInt()
                        val bearing = selectedCardinalDirection?.bearing?.toFloat()

                        screenNavController.navigate(
                            route = ScreenRoute.RouteGeneration.withParams(
                                listOfNotNull(
                                    coordinates?.let { "latLng" to it },
                                    "duration" to duration.toString(),
                                    bearing?.let { "bearing" to bearing.toString() },
                                ),
                            ),
                        )
                    }
                )
            }
        }
    }

    // Composed only while the flag is set, and dismissing clears it; a picked location goes to the
    // view model just as a map long press does. skipPartiallyExpanded makes the sheet open fully
    // expanded.
    if (showLocationSearchModal) {
        LocationSearchModal(
            tag = SearchHistoryItemTag.ROUTE_EDITOR,
            sheetState = modalSheetState,
            onDismissRequest = remember {
                {
                    showLocationSearchModal = false
                }
            },
            onLocationSelect = {
                editorViewModel.updateLocation(it)
            },
        )
    }
}

/**
 * Splits fractional hours into whole hours and floored minutes. For 2.75 this gives 2 h and
 * floor(0.75 * 60) = 45 min; for 0.25 the hours part is hidden and only 15 min shows.
 */
@Composable
fun RoundTripDurationLabel(
    value: Float,
    modifier: Modifier = Modifier
) {
    // toInt truncates toward zero, which matches floor on the slider's non-negative range; both
    // states are rebuilt whenever value changes.
    val hours = remember(value) { derivedStateOf { value.toInt() } }
    val minutes =
        remember(value) { derivedStateOf { floor((value - hours.value) * 60f).toInt() } }
    // Recreated when the hour count changes, so the hours block animates in as value reaches 1 and
    // out again when it drops below 1.
    val showHours = remember(hours.value) { mutableStateOf(hours.value > 0) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Top
    ) {
        AnimatedVisibility(showHours.value) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Zero-sized text that provides the baseline for the animated number
                Text(
                    hours.value.toString(),
                    modifier = Modifier
                        .alignByBaseline()
                        .size(0.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.title2Regular,
                )
                // Fades between hour values, and each shown value is drawn by
                // TranslatingCountText.
                AnimatedContent(
                    targetState = hours.value,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "RoundTripDurationLabel.hoursCrossFade"
                ) { value ->
                    TranslatingCountText(value, style = RoadsByPorscheTheme.typography.title2)
                }
                Spacer(Modifier.width(2.dp))
                // Baseline-aligned with the zero-sized anchor, so the smaller unit text sits on
                // the number's baseline rather than on the bottom of the row.
                Text(
                    "h",
                    modifier = Modifier.alignByBaseline(),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.subHeadline,
                )
            }
        }
        // Minutes are always shown, including 0 min when value is below one minute or a whole
        // number of hours.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Same zero-sized baseline anchor as in the hours row, here for the minutes value.
            Text(
                minutes.value.toString(),
                modifier = Modifier
                    .alignByBaseline()
                    .size(0.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.title2Regular,
            )
            // Fades between minute values the same way the hours part does.
            AnimatedContent(
                targetState = minutes.value,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "RoundTripDurationLabel.minCrossFade"
            ) { value ->
                TranslatingCountText(value, style = RoadsByPorscheTheme.typography.title2)
            }
            Spacer(Modifier.width(2.dp))
            Text(
                "min",
                modifier = Modifier.alignByBaseline(),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.subHeadline,
            )
        }
    }
}

/**
 * A count that rolls like a counter when it changes: a higher value comes in from below, a lower
 * one from above (DurationTransition).
 */
@Composable
fun TranslatingCountText(
    count: Int,
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    // Keyed on count, so a change of count composes a new Text and DurationTransition animates
    // from the old one to it.
    AnimatedContent(
        targetState = count,
        modifier = modifier,
        transitionSpec = DurationTransition,
        label = "TranslatingCountText.roll"
    ) { value ->
        Text(
            "$value",
            color = MaterialTheme.colorScheme.onBackground,
            style = style,
        )
    }
}

/**
 * Stateless slider over 0 to 6 hours: the caller owns value and must write it back in
 * onValueChange, otherwise the thumb stays where it is.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoundTripTimeSlider(
    value: Float,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onValueChange: (Float) -> Unit = {},
) {
    val colors = SliderDefaults.colors(
        thumbColor = MaterialTheme.colorScheme.surface,
        activeTrackColor = RoadsByPorscheTheme.colorScheme.brandRed,
        inactiveTrackColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.10f)
    )

    // Turns off minimum touch-target enforcement for the slider inside it, so its layout size
    // follows the custom thumb instead of being enlarged.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // The thumb slot receives the slider's state, which the custom thumb reads to turn its
        // hand.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            colors = colors,
            valueRange = 0f..6f,
            thumb = {
                RoundTripTimeSliderThumb(
                    sliderState = it
                )
            }
        )
    }
}

/**
 * Draws a 28 dp round stopwatch whose hand turns with the slider position; the body and hand icons
 * start from the same top-left corner of the inner Box, so they overlap.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoundTripTimeSliderThumb(
    sliderState: SliderState
) {
    Surface(
        onClick = { },
        modifier = Modifier.size(28.dp),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.surface,
        contentColor = Color.Unspecified,
        tonalElevation = 0.dp,
        shadowElevation = 5.dp
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_stoppwatch_body),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onSurface
                )
                // The angle is the value's share of the range end times seven full turns: at 3 of
                // 6 it is 0.5 * 7 * 360 = 1260 degrees, and at 6 it reaches 2520 degrees.
                Icon(
                    painter = painterResource(id = R.drawable.ic_stoppwatch_hand),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier
                        .rotate((sliderState.value / sliderState.valueRange.endInclusive) * 7 * 360f)
                        .offset(y = (-0.74).dp)
                )
            }
        }
    }
}

/**
 * Visibility depends only on label being non-empty; onClick is handed to the caller, which resets
 * the direction here.
 */
@Composable
fun DirectionsClearButton(
    label: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Starts empty and is only overwritten by non-blank labels, never cleared, so the last text
    // remains during the exit fade.
    val cachedDirectionsClearLabel = remember { mutableStateOf("") }

    // Keep the last label so the text stays visible while the button fades out
    LaunchedEffect(label) {
        if (!label.isNullOrBlank()) {
            cachedDirectionsClearLabel.value = label
        }
    }

    // The caller's modifier carries the position and padding set by the screen. animateContentSize
    // smooths width changes when the label text length changes.
    AnimatedVisibility(
        visible = !label.isNullOrEmpty(),
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = modifier.animateContentSize()
    ) {
        // clip comes before clickable, so the click ripple is confined to the rounded shape.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(5.dp))
                .clickable(
                    enabled = true,
                    onClick = onClick
                )
                .background(
                    porscheDarkRed,
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(5.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_20),
                contentDescription = "",
                tint = Color.White
            )
            Text(
                cachedDirectionsClearLabel.value,
                color = Color.White,
                style = RoadsByPorscheTheme.typography.caption2.copy(fontSize = 14.sp)
            )
        }
    }
}
