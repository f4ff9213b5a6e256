package com.garnorex.roads.common.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.mapbox.maps.plugin.logo.generated.LogoSettings

/**
 * Forwards to the full overload without progress or pitch. Attribution is disabled by default, and
 * a null logoSettings is passed through unchanged.
 */
@Composable
fun MapBoxMap(
    modifier: Modifier = Modifier,
    polyline: String? = null,
    mapPadding: PaddingValues = PaddingValues(0.dp),
    buttonPadding: PaddingValues = PaddingValues(20.dp),
    options: MapBoxMapOptions = MapBoxMapDefaults.options,
    style: MapBoxStyle = MapBoxStyle.DEFAULT,
    attributionSettings: AttributionSettings = AttributionSettings(enabled = false),
    logoSettings: LogoSettings? = null,
    onMapLoadedListener: OnMapLoadedListener? = null,
    onMapLongClickListener: OnMapLongClickListener? = null,
) {
    // The third argument of the full overload is passed explicitly as null.
    MapBoxMap(
        modifier,
        polyline,
        null,
        mapPadding = mapPadding,
        buttonPadding = buttonPadding,
        options = options,
        style = style,
        attributionSettings = attributionSettings,
        logoSettings = logoSettings,
        onMapLoadedListener = onMapLoadedListener,
        onMapLongClickListener = onMapLongClickListener,
    )
}

/**
 * Same as the overload above, but also forwards progress and pitch, which default to 0f and 0.0.
 */
@Composable
fun MapBoxMap(
    modifier: Modifier = Modifier,
    polyline: String? = null,
    mapPadding: PaddingValues = PaddingValues(0.dp),
    buttonPadding: PaddingValues = PaddingValues(20.dp),
    options: MapBoxMapOptions = MapBoxMapDefaults.options,
    style: MapBoxStyle = MapBoxStyle.DEFAULT,
    progress: Float = 0f,
    pitch: Double = 0.0,
    attributionSettings: AttributionSettings = AttributionSettings(enabled = false),
    logoSettings: LogoSettings? = null,
    onMapLoadedListener: OnMapLoadedListener? = null,
    onMapLongClickListener: OnMapLongClickListener? = null,
) {
    // Only the first three arguments are positional. The rest are passed by name, so reordering
    // the target's later parameters cannot shift values into the wrong slot.
    MapBoxMap(
        modifier,
        polyline,
        null,
        mapPadding = mapPadding,
        buttonPadding = buttonPadding,
        options = options,
        style = style,
        progress = progress,
        pitch = pitch,
        attributionSettings = attributionSettings,
        logoSettings = logoSettings,
        onMapLoadedListener = onMapLoadedListener,
        onMapLongClickListener = onMapLongClickListener,
    )
}
