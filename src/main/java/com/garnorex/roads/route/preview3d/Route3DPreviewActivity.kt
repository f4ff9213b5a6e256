/*
 * Shows a route in a pitched Mapbox map together with an elevation chart, a scrubber and a running
 * duration label. The activity reads a route id from its intent and hands it to
 * Route3DPreviewScreen, which asks a Hilt view model to load that route and observes its polyline,
 * chart points and route properties as LiveData. A loading indicator covers the map until Mapbox
 * reports the map loaded. In the loaded screen a single Animatable progress value between 0 and 1
 * is the shared state: a 15 second linear animation moves it, it is read by the map, the duration
 * label, the scrubber and the position line, and taps or horizontal drags write back into it.
 */
package com.garnorex.roads.route.preview3d

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import dagger.hilt.android.AndroidEntryPoint
import android.graphics.PointF
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.logo.generated.LogoSettings
import com.garnorex.roads.R
import com.garnorex.roads.backend.routing.model.response.RoutePropertiesDTO
import com.garnorex.roads.common.map.MapBoxMap
import com.garnorex.roads.common.map.MapBoxStyle
import com.garnorex.roads.common.theme.bgRoutePreview
import com.garnorex.roads.common.theme.basicRedLight
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import unnamed.DurationFormat

@AndroidEntryPoint
class Route3DPreviewActivity : Hilt_Route3DPreviewActivity() {
    companion object {
        /**
         * Intent extra key under which callers put the route id to preview.
         */
        const val EXTRA_ROUTE_ID = "Route3DPreviewActivity.extraRouteId"
    }

    private var routeId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the extra is absent routeId stays null and the screen does not call loadRoute.
        routeId = intent.getStringExtra(EXTRA_ROUTE_ID)

        setContent {
            RoadsByPorscheTheme {
                Route3DPreviewScreen(
                    routeId,
                    { finish() },
                )
            }
        }
    }
}

/**
 * Content and UI for the 3D route preview screen. This component shows a loading indicator until the
 * map of the loaded route has finished loading, then presents the route while animating the chart &
 * duration properties of the route along.
 * See [com.garnorex.roads.route.preview3d.Route3DPreviewViewModel#loadRoute]
 */
@Composable
fun Route3DPreviewScreen(routeId: String? = null, onCloseClick: () -> Unit) {

    // The three observed values start as null until the view model publishes them, and each later
    // update recomposes this screen.
    val previewViewModel = hiltViewModel<Route3DPreviewViewModel>()
    val polyline by previewViewModel.polyline.observeAsState()
    val chartData by previewViewModel.chartData.observeAsState()
    val routeProperties by previewViewModel.routeProperties.observeAsState()

    // Keyed on Unit, so loadRoute runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        if (routeId != null) {
            previewViewModel.loadRoute(routeId)
        }
    }

    // Reset to false whenever routeId changes; it is set to true only by the map's loaded
    // callback.
    var loaded by remember(routeId) { mutableStateOf(false) }

    // The loaded screen is composed under the loading screen while loaded is false, so the map can
    // load and fire onMapLoaded behind the indicator; the loading screen comes second so it draws
    // on top until the crossfade removes it.
    Crossfade(
        loaded,
        modifier = Modifier.fillMaxSize(),
        label = "Route3DPreviewScreen.crossfadeAnimation"
    ) {
        if (polyline != null) {
            Route3DPreviewLoadedScreen(
                    polyline,
                    chartData,
                    routeProperties,
                    onCloseClick = onCloseClick,
                    onMapLoaded = { loaded = true }
            )
        }
        if (!it) {
            Route3DPreviewLoadingScreen()
        }
    }

}

/**
 * Map and UI for the 3D Route presentation (when the polyline is loaded)
 */
@Composable
internal fun Route3DPreviewLoadedScreen(
        polyline: String?,
        chartData: List<PointF>?,
        routeProperties: RoutePropertiesDTO?,
        onCloseClick: () -> Unit,
        onMapLoaded: () -> Unit
) {

    // Height kept clear above the chart, used to lift the Mapbox logo above the bottom panel.
    val chartPadding = 162.dp
    val mapBottomPadding = 210.dp

    // Shared playback position from 0 to 1, read by the map, the duration label, the scrubber and
    // the position line.
    val progress = remember { Animatable(0f) }

    val coroutineScope = rememberCoroutineScope()

    val density = LocalDensity.current

    // Length of one full run from 0 to 1 in milliseconds, used by both the initial animation and
    // the tap-to-replay animation.
    val durationMillis = 15_000

    LaunchedEffect(polyline) {
        // Setting bounds 0..1 makes later snapTo calls from scrubbing clamp into that range, which
        // the scrubber's fillMaxWidth(progress) needs because it rejects fractions outside 0..1.
        progress.updateBounds(0f, 1f)
        // Restarts whenever the polyline changes; with linear easing, progress after 3 s of 15 s
        // is 0.2.
        progress.animateTo(1f, tween(durationMillis = durationMillis, easing = LinearEasing))
    }

    Box(Modifier.fillMaxSize()) {

        polyline?.let { polyline ->

            Box {

                // Reads progress.value, so the map is recomposed on every animation frame with the
                // new progress. The logo margin is 162 dp + 20 dp = 182 dp, which is 364 px at a
                // density of 2.
                MapBoxMap(
                        Modifier
                                .fillMaxSize(),
                        polyline,
                        PaddingValues(bottom = mapBottomPadding),
                        style = MapBoxStyle.PREVIEW_3D,
                        progress = progress.value,
                        pitch = 60.0,
                        logoSettings = LogoSettings(
                                position = Gravity.BOTTOM.or(Gravity.END),
                                marginBottom = with(density) { chartPadding.plus(20.dp).toPx() }
                        ),
                        onMapLoadedListener = OnMapLoadedListener {
                            // Flips the caller's loaded flag, which lets the crossfade remove the
                            // loading screen.
                            onMapLoaded()
                        }
                )

                // Fully transparent layer over the map whose only role is to catch taps and replay
                // the animation.
                Box(
                        Modifier.fillMaxSize()
                                .background(Color.White.copy(alpha = 0f))
                                .clickable {
                                    // Each tap launches a new coroutine; Animatable cancels an
                                    // animation still running when snapTo or animateTo is called
                                    // again, so only the latest replay continues.
                                    coroutineScope.launch {
                                        // replay the presentation from the start
                                        progress.snapTo(0f)
                                        progress.animateTo(
                                                1f,
                                                tween(durationMillis = durationMillis, easing = LinearEasing)
                                        )
                                    }
                                }
                )

            }
        }

        // The duration label and the chart appear only after chart points are available, and they
        // sit over the bottom of the map.
        chartData?.let {
            Column(
                    Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
            ) {
                // Both widgets get the plain progress float and hand changes back through
                // onProgressChange instead of owning the state.
                RouteDurationWidget(progress.value, routeProperties?.drivingTimeInSeconds, modifier = Modifier.padding(start = 20.dp))
                RouteElevationChartWidget(
                        Modifier.fillMaxWidth(),
                        routeProperties?.totalLengthInMeter,
                        it,
                        progress.value,
                        onProgressChange = { newProgress ->
                            coroutineScope.launch {
                                // snapTo also stops the running playback, so dragging takes over
                                // the position until the next tap replays.
                                progress.snapTo(newProgress)
                            }
                        }
                )
            }
        }

        // Composed last in the Box, so it stays above the map and the tap layer.
        PreviewCloseButton(
                Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 20.dp, end = 20.dp),
                onCloseClick
        )
    }

}

/**
 * Full-screen background with a centered spinner, drawn over the map while it loads.
 */
@Composable
fun Route3DPreviewLoadingScreen() = Box(
        Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
) {
    RoadsCircularProgressIndicator(Modifier.align(Alignment.Center))
}


/**
 * Shows the elapsed share of the driving time for the current progress, in whole minutes. With
 * routeDuration 3600 s and progress 0.25, animatedProgress is 900 s, formatted with minutes as the
 * smallest unit.
 */
@Composable
fun RouteDurationWidget(progress: Float, routeDuration: Int?, modifier: Modifier = Modifier) {

    // durationLabel is null when routeDuration is null, in which case only the icon is shown.
    val durationLabel = with(DurationFormat()) {
        routeDuration?.let { duration ->
            val animatedProgress = remember(progress) { (duration * progress).roundToInt() }
            format(duration = animatedProgress.toDuration(DurationUnit.SECONDS), smallestUnit = DurationFormat.Unit.MINUTE)
        }
    }

    // Rounded only at the top so it joins the chart panel directly below it in the same Column.
    Row(
            modifier
                    .background(Color(0xFF242822), shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
                    .padding(horizontal = 20.dp, vertical = 9.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
                painter = painterResource(id = R.drawable.ic_tag_heuer_logo),
                contentDescription = "",
                tint = Color.White
        )

        durationLabel?.let {
            Text(
                    text = it,
                    color = Color.White,
                    style = RoadsByPorscheTheme.typography.caption2.copy(fontSize = 13.sp)
            )
        }

    }
}

/**
 * Elevation chart & scrubber to skip through the chart data.
 */
@Composable
fun RouteElevationChartWidget(
        modifier: Modifier = Modifier,
        routeLength: Int?,
        chartData: List<PointF>,
        progress: Float = 0F,
        onProgressChange: (Float) -> Unit = {},
) {

    // The chart path joins points in list order, so they are sorted by x to keep the line moving
    // left to right.
    val sortedData = remember(chartData) {
        chartData.sortedWith(compareBy { data -> data.x })
    }

    // chartData must not be empty, because minOf and maxOf throw NoSuchElementException on an
    // empty list.
    val minX = remember(sortedData) { chartData.minOf { it.x } }
    val minY = remember(sortedData) { chartData.minOf { it.y } }
    val maxX = remember(sortedData) { chartData.maxOf { it.x } }
    val maxY = remember(sortedData) { chartData.maxOf { it.y } }

    val topLabel = remember(maxY) { "${maxY.roundToInt()} m" }
    val bottomLabel = remember(minY) { "${minY.roundToInt()} m" }

    // The start label truncates while the end label rounds: minX 1600 gives "1 km" and maxX 12600
    // gives "13 km".
    val scrubberStartLabel = remember(minX) { "${(minX / 1_000).toInt()} km" }
    val scrubberEndLabel = remember(maxX) { "${(maxX / 1_000).roundToInt()} km" }

    val density = LocalDensity.current

    // routeLength 12499 m gives 12.499, rounded to 12; a null length is shown as "- km".
    val lengthKm = remember(routeLength) { routeLength?.let { (it / 1_000F).roundToInt() } }
    // Printed as a raw Float, so 100.0 to 345.5 gives "245.5 m".
    val heightRange = remember(minY, maxY) { maxY - minY }

    // Starts at 0 dp and is set from the measured chart width after the first layout; it is reset
    // whenever chartData changes.
    var scrubberWidth by remember(chartData) { mutableStateOf(0.dp) }

    // Pixel width used to turn drag distances into progress fractions.
    val scrubberWidthPx = remember(scrubberWidth) { with(density) { scrubberWidth.toPx() } }

    Box(
            modifier
                    .background(
                            color = bgRoutePreview.copy(alpha = .98F),
                            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                    )
                    .padding(horizontal = 20.dp, vertical = 15.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(15.dp)) {
            Row(
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                        text = stringResource(R.string.RouteElevationBottomSheet_Title),
                        color = Color.White,
                        style = RoadsByPorscheTheme.typography.subHeadlineBold
                )

                Row(
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.Top
                ) {
                    RouteProperty(icon = R.drawable.ic_distance, label = "${lengthKm ?: '-'} km")
                    Text(text = "|", color = Color.White, style = RoadsByPorscheTheme.typography.caption2)
                    RouteProperty(icon = R.drawable.ic_altitude_15, label = "$heightRange m")
                }

            }

            // The position line is composed after the chart Column, so it draws over both the
            // chart and the scrubber.
            Box {
                // Horizontal drags anywhere over the chart or scrubber change progress by delta
                // divided by the chart width: a 30 px drag on a 300 px chart adds 0.1. Returning
                // delta marks the whole drag as consumed.
                Column(
                        Modifier.scrollable(
                                rememberScrollableState { delta ->

                                    // fraction of delta in relation to scrubber size (ui)
                                    onProgressChange(progress + (delta / scrubberWidthPx))

                                    // consume all the scroll
                                    delta
                                }, orientation = Orientation.Horizontal
                        ),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {

                    Row(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .height(71.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.Top
                    ) {

                        // Takes the row width left after the Y axis labels, and that width is
                        // reused for the scrubber and position line so all three line up.
                        BoxWithConstraints(Modifier.weight(1F).fillMaxHeight()) {
                            RouteElevationChart(
                                    Modifier
                                            .fillMaxHeight()
                                            .fillMaxWidth(),
                                    sortedData,
                                    minX, minY, maxX, maxY,
                            )
                            // Copies the measured maxWidth into scrubberWidth once per chartData,
                            // which triggers one more recomposition with the real width.
                            LaunchedEffect(chartData) {
                                // update scrubber width when the chart data changes
                                scrubberWidth = maxWidth
                            }
                        }

                        // Labels show maxY and minY in whole meters, for example "345 m" and "100
                        // m".
                        ChartYAxis(topLabel, bottomLabel)
                    }

                    RouteChartScrubber(
                            scrubberStartLabel,
                            scrubberEndLabel,
                            progress,
                            Modifier.width(scrubberWidth)
                    )

                }

                // 90 dp tall, which covers the 71 dp chart, the 8 dp spacing and the upper part of
                // the scrubber.
                ChartPositionIndicator(progress, Modifier
                        .width(scrubberWidth)
                        .height(90.dp))
            }
        }
    }

}

/**
 * Draws the elevation profile into the given size, with the min/max values mapping the data onto
 * the full width and height.
 */
@Composable
fun RouteElevationChart(
        modifier: Modifier = Modifier,
        chartData: List<PointF>,
        minX: Float,
        minY: Float,
        maxX: Float,
        maxY: Float,
) {
    // Translucent white used for the filled area under the elevation line.
    val gridColor = Color.White.copy(alpha = .1F)
    val redColor = RoadsByPorscheTheme.colorScheme.brandRed

    Spacer(modifier.drawWithCache {
        // calculate scaling
        val xScale = size.width / (maxX - minX)
        // With minX 0, maxX 10000 and a 500 px width, xScale is 0.05, so x = 4000 lands at 200 px.
        val yScale = size.height / (maxY - minY)

        val pointsMapped = chartData.map {
            val x = (it.x - minX) * xScale
            // Y is flipped because canvas y grows downward: with height 200 px, minY 100 and maxY
            // 300, yScale is 1 and y = 250 lands at 200 - 150 = 50 px.
            val y = size.height - ((it.y - minY) * yScale)
            Offset(x, y)
        }

        // Closed shape from the bottom-left corner through every point to the bottom-right corner,
        // filling the area below the line.
        val fillPath = Path().apply {
            moveTo(0F, size.height)
            pointsMapped.forEach { point ->
                lineTo(point.x, point.y)
            }
            lineTo(size.width, size.height)
            close()
        }

        // The fill is drawn first, so the red line segments between neighboring points sit on top
        // of it.
        onDrawBehind {
            drawPath(fillPath, color = gridColor)
            pointsMapped.zipWithNext { start, end ->
                drawLine(redColor, start, end)
            }
        }
    })
}

/**
 * Stacks the max label at the top and the min label at the bottom of the chart row's height.
 */
@Composable
internal fun ChartYAxis(topLabel: String, bottomLabel: String, modifier: Modifier = Modifier) {
    Column(
            modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.End
    ) {

        val textMeasurer = rememberTextMeasurer()
        val style = RoadsByPorscheTheme.typography.caption2

        // Text heights are measured so each label can be moved by half its height.
        val topTextHeight = remember(topLabel, textMeasurer) {
            textMeasurer.measure(topLabel, style).size.height
        }

        val bottomTextHeight = remember(bottomLabel, textMeasurer) {
            textMeasurer.measure(bottomLabel, style).size.height
        }

        // Moving the top label up by half its height centers it on the chart's top edge: a 16 px
        // tall label moves up 8 px.
        Text(
                text = topLabel,
                modifier = Modifier.offset { IntOffset(x = 0, y = (topTextHeight / -2F).roundToInt()) },
                color = Color.White.copy(alpha = .5F),
                style = RoadsByPorscheTheme.typography.caption2
        )

        // Moving the bottom label down by half its height centers it on the chart's bottom edge.
        Text(
                text = bottomLabel,
                modifier = Modifier.offset { IntOffset(x = 0, y = (bottomTextHeight / 2F).roundToInt()) },
                color = Color.White.copy(alpha = .5F),
                style = RoadsByPorscheTheme.typography.caption2
        )
    }
}

/**
 * Horizontal progress bar with a knob and start/end distance labels below it.
 */
@Composable
fun RouteChartScrubber(startLabel: String, endLabel: String, progress: Float, modifier: Modifier = Modifier) {
    Column(modifier) {

        BoxWithConstraints(contentAlignment = Alignment.CenterStart) {
            Box(
                    Modifier
                            .height(4.dp)
                            .fillMaxWidth()
                            .background(
                                    color = Color.White.copy(alpha = .1F),
                                    shape = RoundedCornerShape(10.dp)
                            )
            )

            // Filled part of the track; progress must be within 0..1 because fillMaxWidth rejects
            // other fractions.
            Box(
                    Modifier
                            .height(4.dp)
                            .fillMaxWidth(progress)
                            .background(
                                    color = Color.White,
                                    shape = RoundedCornerShape(10.dp)
                            )
            )

            // The knob's left edge is placed at the progress point: a 300 dp track at progress 0.5
            // puts it at 150 dp.
            RouteChartScrubberKnob(
                    Modifier.offset {
                        IntOffset(x = (maxWidth * progress).roundToPx(), y = 0)
                    }
            )

        }

        Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
        ) {

            Text(
                    text = startLabel,
                    color = Color.White.copy(alpha = .5F),
                    style = RoadsByPorscheTheme.typography.caption2
            )
            Text(
                    text = endLabel,
                    color = Color.White.copy(alpha = .5F),
                    style = RoadsByPorscheTheme.typography.caption2
            )
        }
    }

}

/**
 * Design-time preview of the scrubber at 10 % progress.
 */
@Preview
@Composable
fun RouteChartScrubberPreview() {
    RoadsByPorscheTheme {
        RouteChartScrubber("0K", "12K", .1F, Modifier.fillMaxWidth())
    }
}

/**
 * Outer size is 22 dp: a 4 dp translucent red ring, 4 dp padding and a 14 dp white disc inside.
 */
@Composable
fun RouteChartScrubberKnob(modifier: Modifier = Modifier) {
    Box(
            modifier
                    .border(4.dp, color = basicRedLight.copy(alpha = .5F), shape = CircleShape)
                    .padding(4.dp)
                    .background(color = Color.White, shape = CircleShape)
                    .size(14.dp)
    )
}

/**
 * Draws a 1 dp vertical line across the given height at the current progress fraction of its
 * width.
 */
@Composable
fun ChartPositionIndicator(progress: Float = 0F, modifier: Modifier) {

    // maxWidth gives the width the fraction is applied to; at 0.25 of 320 dp the line sits at 80
    // dp.
    BoxWithConstraints(modifier) {

        // vertical line at the current progress
        Box(
                Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .offset { IntOffset(x = (maxWidth * progress).roundToPx(), y = 0) }
                        .background(Color.White)
        )
    }
}

/**
 * Outer size is 8 dp: a 2 dp red border, 2 dp padding and a 4 dp black disc.
 */
@Preview
@Composable
fun ChartPositionIndicatorPoint(modifier: Modifier = Modifier) {
    Box(
            modifier
                    .border(2.dp, basicRedLight, shape = CircleShape)
                    .padding(2.dp)
                    .background(Color.Black, shape = CircleShape)
                    .size(4.dp)
    )
}

/**
 * Small white icon and caption pair used for distance and elevation range in the chart header.
 */
@Composable
fun RouteProperty(@DrawableRes icon: Int, label: String) {
    Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // Icons are scaled to 15 dp squares whatever the drawable's own size.
        Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                        .height(15.dp)
                        .aspectRatio(1F),
                tint = Color.White
        )
        Text(
                text = label,
                color = Color.White,
                style = RoadsByPorscheTheme.typography.caption2
        )
    }
}

/**
 * Circular close button shown over the map.
 */
@Composable
fun PreviewCloseButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // Clipping to CircleShape before clickable keeps the touch ripple inside the circle instead of
    // the square bounds.
    Box(
            modifier = modifier
                    .size(45.dp)
                    .background(color = bgRoutePreview, shape = CircleShape)
                    .clip(CircleShape)
                    .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
    ) {
        Icon(
                painter = painterResource(id = R.drawable.ic_close_30),
                contentDescription = "",
                modifier = Modifier.size(25.dp),
                tint = Color.White
        )
    }
}

/**
 * Design-time preview of the close button with its default no-op click.
 */
@Preview
@Composable
fun PreviewCloseButtonPreview() {
    RoadsByPorscheTheme {
        PreviewCloseButton()
    }
}
