package com.garnorex.roads.common.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.logo.generated.LogoSettings

// Overload for a polyline with an optional point of interest; fills in the defaults
// and delegates to the full MapBoxMap.
@Composable
internal fun MapBoxMap(
    modifier: Modifier = Modifier,
    polyline: String? = null,
    poi: Point? = null,
    mapPadding: PaddingValues = PaddingValues(0.dp),
    buttonPadding: PaddingValues = PaddingValues(20.dp),
    options: MapBoxMapOptions = MapBoxMapDefaults.options,
    style: MapBoxStyle = MapBoxStyle.DEFAULT,
    attributionSettings: AttributionSettings = AttributionSettings(enabled = false),
    logoSettings: LogoSettings? = null,
    onMapLoadedListener: OnMapLoadedListener? = null,
    onMapLongClickListener: OnMapLongClickListener? = null,
    onPoiMove: ((Int, Point) -> Unit) = { _: Int, _: Point -> },
    additionalButtons: @Composable () -> Unit = { },
) {
    // The point of interest is passed as selectedPlace, and onPoiMove goes to the same onPointMove
    // parameter the way-point overload uses. The full MapBoxMap therefore gets one move callback
    // of (Int, Point) from either entry. No wayPoints or isRoundTrip are passed here, so this path
    // sets only the polyline and the single point.
    MapBoxMap(
        modifier = modifier,
        polyline = polyline,
        selectedPlace = poi,
        mapPadding = mapPadding,
        buttonPadding = buttonPadding,
        options = options,
        style = style,
        attributionSettings = attributionSettings,
        logoSettings = logoSettings,
        onMapLoadedListener = onMapLoadedListener,
        onMapLongClickListener = onMapLongClickListener,
        onPointMove = onPoiMove,
        additionalButtons = additionalButtons
    )
}

// Overload for a list of way points; fills in the defaults and delegates to the full MapBoxMap.
@Composable
internal fun MapBoxMap(
    modifier: Modifier = Modifier,
    wayPoints: List<WayPoint>? = null,
    isRoundTrip: Boolean = false,
    mapPadding: PaddingValues = PaddingValues(0.dp),
    buttonPadding: PaddingValues = PaddingValues(20.dp),
    options: MapBoxMapOptions = MapBoxMapDefaults.options,
    style: MapBoxStyle = MapBoxStyle.DEFAULT,
    attributionSettings: AttributionSettings = AttributionSettings(enabled = false),
    logoSettings: LogoSettings? = null,
    onMapLoadedListener: OnMapLoadedListener? = null,
    onMapLongClickListener: OnMapLongClickListener? = null,
    onWayPointMove: ((Int, Point) -> Unit) = { _: Int, _: Point -> },
    onWayPointClick: ((Int) -> Unit) = { _: Int -> },

) {
    // The polyline is always null on this path, so wayPoints and isRoundTrip are the only geometry
    // handed over. No additionalButtons are forwarded, so callers of this overload cannot add
    // their own buttons.
    MapBoxMap(
        modifier = modifier,
        polyline = null,
        wayPoints = wayPoints,
        isRoundTrip = isRoundTrip,
        mapPadding = mapPadding,
        buttonPadding = buttonPadding,
        options = options,
        style = style,
        attributionSettings = attributionSettings,
        logoSettings = logoSettings,
        onMapLoadedListener = onMapLoadedListener,
        onMapLongClickListener = onMapLongClickListener,
        onPointMove = onWayPointMove,
        onWayPointClick = onWayPointClick,
    )
}
