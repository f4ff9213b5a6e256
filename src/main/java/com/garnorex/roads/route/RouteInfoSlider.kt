/*
 * Shows route facts in a horizontal pager with a page indicator beneath it. The first page shows
 * speed, curvature percentage and, when known, maximum elevation. A second page shows forest,
 * mountain, countryside and shore shares as durations and relative ratios. With the default pager
 * state, that second page exists only when an environment breakdown is supplied, because
 * rememberRouteInfoSliderState derives the page count from whether environment is null. Tinting
 * switches the environment labels to white and hands the indicator a two-color list.
 */
package com.garnorex.roads.route

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentDTO
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentLabel
import com.garnorex.roads.common.ui.RoadsPageIndicator
import kotlin.comparisons.maxOf
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.DurationFormat

/**
 * A caller supplying its own pagerState should give it two pages only when environment is
 * non-null, because page 1 draws nothing without one. totalDuration is in seconds, as it is scaled
 * by each environment share and converted with DurationUnit.SECONDS.
 */
@Composable
fun RouteInfoSlider(
    speed: Int,
    curvatureRatio: Float,
    maxElevation: Int?,
    totalDuration: Int,
    environment: RouteEnvironmentDTO?,
    pagerState: PagerState = rememberRouteInfoSliderState(environment),
    tintEnvironmentLabels: Boolean = false,
    modifier: Modifier = Modifier
) {
    val onBackground = MaterialTheme.colorScheme.onBackground
    // White replaces the theme color only when tinting, and the remembered value is recomputed
    // just when tintEnvironmentLabels changes.
    val labelColor = remember(tintEnvironmentLabels) {
        if (tintEnvironmentLabels) Color.White else onBackground
    }

    // With tinting the indicator gets the theme onBackground and white; otherwise null is passed
    // on to RoadsPageIndicator.
    val indicatorColors = if (tintEnvironmentLabels) {
        listOf(
            MaterialTheme.colorScheme.onBackground,
            Color.White
        )
    } else {
        null
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Any page index other than 0 is treated as the environment page.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) { page ->
            if (page == 0) {
                RouteInfoSliderPage(speed, curvatureRatio, maxElevation)
            } else {
                // If the pager has a second page while environment is null, that page renders
                // empty.
                environment?.let {
                    RouteInfoSliderPage(
                        environment = it,
                        totalDuration = totalDuration,
                        labelColor = labelColor
                    )
                }
            }
        }

        RoadsPageIndicator(
            colors = indicatorColors,
            pagerState = pagerState,
            modifier = Modifier.padding(top = 20.dp)
        )
    }
}

/**
 * Facts page; speed is shown in km/h and elevation in metres exactly as given, with no unit
 * conversion.
 */
@Composable
fun RouteInfoSliderPage(
    speed: Int,
    curvatureRatio: Float,
    maxElevation: Int?
) {
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom,
        modifier = Modifier.fillMaxWidth()
    ) {
        RouteInfoItem(
            R.drawable.ic_speed_30,
            "$speed km/h",
            stringResource(R.string.GeneratorRoute_Fact_Velocity)
        )
        // The ratio is scaled to a percentage and truncated toward zero, so 0.456 shows as "45 %".
        RouteInfoItem(
            R.drawable.ic_curvy_30,
            "${(100 * curvatureRatio).toInt()} %",
            stringResource(R.string.GeneratorRoute_Fact_CurveRatio)
        )
        // A null elevation drops the third item, leaving the remaining two spaced evenly across
        // the row.
        maxElevation?.let {
            RouteInfoItem(
                R.drawable.ic_altitude,
                "$it m",
                stringResource(R.string.GeneratorRoute_Fact_Elevation)
            )
        }
    }
}

/**
 * Environment page; each share of the route becomes a duration title and a ratio measured against
 * the largest share.
 */
@Composable
fun RouteInfoSliderPage(
    environment: RouteEnvironmentDTO,
    totalDuration: Int,
    labelColor: Color = MaterialTheme.colorScheme.onBackground
) {
    val context = LocalContext.current
    val locale = context.resources.configuration.locales[0]

    // Scales totalDuration in seconds by a share and truncates to whole seconds, e.g. 3600 s with
    // a 0.25 share gives 900 s.
    fun Float.toDuration() = (totalDuration.toFloat() * this).toInt().toDuration(DurationUnit.SECONDS)

    // Ratios are relative to the largest share, not to the total: shares 0.5, 0.25, 0.1 and 0.15
    // become 1.0, 0.5, 0.2 and 0.3.
    val ratios = remember(environment) {
        val maxTime = maxOf(
            environment.forest,
            environment.mountain,
            environment.shore,
            environment.countryside
        )
        // When no share is above zero, the raw values are kept, so the Float division 0/0, which
        // would yield NaN, never happens.
        when {
            maxTime > 0 -> mapOf(
                RouteEnvironmentLabel.FOREST to environment.forest / maxTime,
                RouteEnvironmentLabel.MOUNTAIN to environment.mountain / maxTime,
                RouteEnvironmentLabel.SHORE to environment.shore / maxTime,
                RouteEnvironmentLabel.COUNTRY_SIDE to environment.countryside / maxTime
            )

            else -> {
                mapOf(
                    RouteEnvironmentLabel.FOREST to environment.forest,
                    RouteEnvironmentLabel.MOUNTAIN to environment.mountain,
                    RouteEnvironmentLabel.SHORE to environment.shore,
                    RouteEnvironmentLabel.COUNTRY_SIDE to environment.countryside
                )
            }
        }
    }

    // The formatter uses the first configured locale, read when this block runs. Only environment
    // and totalDuration are keys, so it is not re-read on every recomposition.
    val titles = remember(environment, totalDuration) {
        val formatter = DurationFormat(locale)

        // Each duration is formatted with minutes as the unit; in the 900 s example this is a
        // 15-minute title.
        fun Duration.format() = formatter.format(this, DurationFormat.Unit.MINUTE)

        mapOf(
            RouteEnvironmentLabel.FOREST to environment.forest.toDuration().format(),
            RouteEnvironmentLabel.MOUNTAIN to environment.mountain.toDuration().format(),
            RouteEnvironmentLabel.SHORE to environment.shore.toDuration().format(),
            RouteEnvironmentLabel.COUNTRY_SIDE to environment.countryside.toDuration().format()
        )
    }

    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Items are laid out forest, mountain, countryside, shore, an order set here and
        // independent of the map order.
        AnimatedVisibility(visible = titles[RouteEnvironmentLabel.FOREST] != null) {
            RouteInfoItem(
                RouteEnvironmentLabel.FOREST,
                ratio = ratios[RouteEnvironmentLabel.FOREST] ?: 0f,
                title = titles[RouteEnvironmentLabel.FOREST] ?: "",
                subtitle = stringResource(R.string.GeneratorRoute_Environment_Forest),
                color = labelColor
            )
        }
        AnimatedVisibility(visible = titles[RouteEnvironmentLabel.MOUNTAIN] != null) {
            RouteInfoItem(
                RouteEnvironmentLabel.MOUNTAIN,
                ratio = ratios[RouteEnvironmentLabel.MOUNTAIN] ?: 0f,
                title = titles[RouteEnvironmentLabel.MOUNTAIN] ?: "",
                subtitle = stringResource(R.string.GeneratorRoute_Environment_Mountain),
                color = labelColor
            )
        }
        AnimatedVisibility(visible = titles[RouteEnvironmentLabel.COUNTRY_SIDE] != null) {
            RouteInfoItem(
                RouteEnvironmentLabel.COUNTRY_SIDE,
                ratio = ratios[RouteEnvironmentLabel.COUNTRY_SIDE] ?: 0f,
                title = titles[RouteEnvironmentLabel.COUNTRY_SIDE] ?: "",
                subtitle = stringResource(R.string.GeneratorRoute_Environment_Countryside),
                color = labelColor
            )
        }
        AnimatedVisibility(visible = titles[RouteEnvironmentLabel.SHORE] != null) {
            RouteInfoItem(
                RouteEnvironmentLabel.SHORE,
                ratio = ratios[RouteEnvironmentLabel.SHORE] ?: 0f,
                title = titles[RouteEnvironmentLabel.SHORE] ?: "",
                subtitle = stringResource(R.string.GeneratorRoute_Environment_Shore),
                color = labelColor
            )
        }
    }
}

/**
 * Fills all available space and pins its content to the vertical center of the start edge.
 */
@Composable
fun RouteInfoSliderPageContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = modifier.fillMaxSize()
    ) {
        content()
    }
}

@Composable
@Preview
fun RouteInfoPageIndicatorPreview() {
    RoadsPageIndicator(
        pagerState = rememberRouteInfoSliderState(null)
    )
}

/**
 * Renders the same indicator preview under a second preview entry.
 */
@Composable
@Preview
fun RouteInfoPageIndicatorPreviewDark() {
    RouteInfoPageIndicatorPreview()
}

/**
 * Environment presence alone decides the page count: two with a breakdown, one without, matching
 * the pages RouteInfoSlider can fill.
 */
@Composable
fun rememberRouteInfoSliderState(environment: RouteEnvironmentDTO?): PagerState {
    val pageCount = if (environment != null) {
        2
    } else {
        1
    }
    return rememberPagerState(
        pageCount = { pageCount }
    )
}
