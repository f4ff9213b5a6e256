/*
 * Renders the proposed route's polyline on a full-size map with all gestures and the position
 * button turned on. The Kotlin load callback is wrapped in the map SDK's OnMapLoadedListener
 * interface. The logo is pinned to the top start corner, and the map padding given at construction
 * is passed through.
 */
package com.garnorex.roads.route.generation.screen

import android.view.Gravity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.logo.generated.LogoSettings
import com.garnorex.roads.backend.routing.model.response.ProposedRouteDTO
import com.garnorex.roads.common.map.MapBoxMap
import com.garnorex.roads.common.map.MapBoxMapDefaults

internal class RouteGenerationMapContent(
    private val route: ProposedRouteDTO,
    private val onMapLoadedListener: (MapLoadedEventData) -> Unit,
    private val density: Density,
    private val mapPadding: PaddingValues,
) {
    /**
     * LogoSettings margins take pixels, so the 5 dp margins are converted with the density
     * supplied at construction rather than one read here.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) =
        MapBoxMap(
            polyline = route.geometryPolyline,
            modifier = Modifier.fillMaxSize(),
            onMapLoadedListener = OnMapLoadedListener(onMapLoadedListener),
            options = MapBoxMapDefaults.options.copy(
                showPositionButton = true,
                pinchToZoomEnabled = true,
                scrollEnabled = true,
                rotateEnabled = true,
                pitchEnabled = true,
            ),
            logoSettings = LogoSettings(
                position = Gravity.TOP or Gravity.START,
                marginTop = density.run { 5.dp.toPx() },
                marginLeft = density.run { 5.dp.toPx() },
            ),
            mapPadding = mapPadding,
        )
}
