/*
 * Builds the route explore screen from state the caller hoists and shares. When show is true, a
 * Box stacks the Mapbox map, the location search bar, the bottom route slider and the floating
 * create button. When show is false, it shows only a spinner. The MutableState flags work as open
 * and close switches: code here sets showCreate, showMapSettings and showLocationSearch to true,
 * and the small dismiss classes set them back to false. Choosing a route in the slider writes its
 * polyline and the button's visibility, and the map and the button then read those values.
 */
package com.garnorex.roads.route.explore

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import androidx.paging.compose.LazyPagingItems
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.common.map.MapBoxMap
import com.garnorex.roads.common.map.MapBoxMapDefaults
import com.garnorex.roads.common.map.MapButton
import com.garnorex.roads.R
import com.garnorex.roads.common.map.MapBoxStyle
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator

@Composable
internal fun RouteExploreMapContentScreen(
    show: Boolean,
    poi: Point?,
    routes: LazyPagingItems<ExtendedRouteResponseDTO>?,
    camOptions: CameraOptions?,
    buttonPadding: PaddingValues,
    onMapLongClickListener: OnMapLongClickListener,
    viewModel: RouteExploreViewModel,
    sliderBottomPadding: Dp,
    polyline: MutableState<String?>,
    mapPadding: MutableState<PaddingValues>,
    mapBoxStyle: MutableState<MapBoxStyle>,
    mapLoaded: MutableState<Boolean>,
    showMapSettings: MutableState<Boolean>,
    locationLabel: String?,
    showLocationSearch: MutableState<Boolean>,
    showCreate: MutableState<Boolean>,
    screenNavController: NavController,
    floatingButtonVisible: MutableState<Boolean>,
    itemHeight: MutableState<Dp>,
) {
    // Read on every composition, even while only the spinner shows, because composition locals
    // must be read inside composable code and not inside the click lambda that later uses the
    // context.
    val context = LocalContext.current
    // Only the else branch composes while show is false, so the map, slider and button leave the
    // composition and get rebuilt when show turns true again.
    if (show) {
        Box(
            modifier = Modifier
                .fillMaxSize(1F)
        ) {
            // This call reads polyline and mapPadding through .value, so a slider selection or a
            // padding change recomposes the map. The options copy the defaults, turn on the
            // satellite and position buttons, and turn on position tracking. camOptions passes
            // through even when it is null.
            MapBoxMap(
                modifier = Modifier
                    .fillMaxSize(1F),
                polyline = polyline.value,
                poi = poi,
                mapPadding = mapPadding.value,
                buttonPadding = buttonPadding,
                options = MapBoxMapDefaults.options.copy(
                    showSatelliteButton = true,
                    showPositionButton = true,
                    trackPosition = true,
                    cameraOptions = camOptions
                ),
                style = mapBoxStyle.value,
                onMapLoadedListener = remember {
                    // This listener is remembered without keys, so MapBoxMap gets one instance
                    // across recompositions. It sets mapLoaded to true, and nothing in this file
                    // sets it back to false.
                    OnMapLoadedListener {
                        mapLoaded.value = true
                    }
                },
                onMapLongClickListener = onMapLongClickListener,
                onPoiMove = RouteExploreMapInteraction(viewModel),
                additionalButtons = {
                    RouteExploreMapSettingsContent(content = showMapSettings)
                }
            )
            // The click handler is remembered the same way and keeps the first showLocationSearch,
            // while the delete handler is a new lambda on each recomposition.
            LocationSearchButton(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .padding(start = 20.dp, top = 24.dp, end = 20.dp),
                text = locationLabel,
                onSearchClick = remember { { showLocationSearch.value = true } },
                onDeleteClick = { viewModel.requestLocation(context) }
            )
            // The slider is pinned to the bottom and lifted by sliderBottomPadding. It appears
            // once a paged result exists and fades out when routes turns null.
            AnimatedVisibility(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .align(Alignment.BottomCenter)
                    .padding(bottom = sliderBottomPadding),
                visible = routes != null,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The let smart-casts routes, which is nullable. While the exit animation runs
                // after routes became null, the content composes nothing.
                routes?.let { res ->
                    RouteExploreRouteListContent(
                        itemHeight = itemHeight,
                        routes = res,
                        showCreate = showCreate,
                        screenNavController = screenNavController,
                        polyline = polyline,
                        floatingButtonVisible = floatingButtonVisible
                    )
                }
            }

            // The button sits in the bottom-right corner, 20dp from the edges. The slider's
            // selection callback drives its visibility through floatingButtonVisible.
            AnimatedVisibility(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp),
                visible = floatingButtonVisible.value,
                enter = scaleIn() + fadeIn(),
                exit = scaleOut() + fadeOut()
            ) {
                // This opens the same showCreate flag that the slider's add click sets.
                RouteExploreCreateContent(showCreate = showCreate)
            }
        }
    } else {
        // This is the loading state: a spinner centered in a full-size box.
        Box(
            modifier = Modifier
                .fillMaxSize(1F)
        ) {
            RoadsCircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * The route slider over the map. The selected route's polyline is drawn on the map, and the
 * floating create button shows once the slider has moved past the first route.
 */
@Composable
internal fun RouteExploreRouteListContent(
    itemHeight: MutableState<Dp>,
    routes: LazyPagingItems<ExtendedRouteResponseDTO>,
    showCreate: MutableState<Boolean>,
    screenNavController: NavController,
    polyline: MutableState<String?>,
    floatingButtonVisible: MutableState<Boolean>,
) {
    // On a selection change, peek reads the item without triggering a page load. An item that has
    // not loaded yet gives null, which clears the polyline on the map. For example, index 0 hides
    // the floating button, and index 3 shows it. onItemHeight stores the height the slider reports
    // into the caller's itemHeight state.
    RouteExploreSlider(
        routes = routes,
        onAddClick = { showCreate.value = true },
        onRouteClick = RouteExploreRouteSelect(screenNavController),
        onSelectionChange = { index ->
            polyline.value = routes.peek(index)?.geometryPolyline
            floatingButtonVisible.value = index > 0
        },
        onItemHeight = { itemHeight.value = it },
    )
}

/**
 * Floating button that opens the create route modal.
 */
@Composable
internal fun RouteExploreCreateContent(showCreate: MutableState<Boolean>) {
    // The RouteExploreCreateModalDismiss class resets the flag this button sets to true.
    FloatingActionButton(
        onClick = { showCreate.value = true },
        containerColor = RoadsByPorscheTheme.colorScheme.brandRed,
        content = lambda1,
    )
}

/**
 * Moving the point of interest on the map makes its position the searched location.
 */
@JvmInline
internal value class RouteExploreMapInteraction(private val viewModel: RouteExploreViewModel) : (Int, Point) -> Unit {
    /**
     * The index argument is ignored, so only the moved Point reaches the view model. That uses a
     * Point form of updateLocation, while RouteExploreLocationUpdate passes a Location.
     */
    override fun invoke(index: Int, point: Point) {
        viewModel.updateLocation(point)
    }
}

/**
 * Map button under the map's own buttons that opens the map settings.
 */
@Composable
internal fun RouteExploreMapSettingsContent(content: MutableState<Boolean>) {
    // This opens the showMapSettings flag, which RouteExploreMapSettingsDismiss sets back to
    // false.
    MapButton(R.drawable.ic_settings, onClick = { content.value = true })
}
