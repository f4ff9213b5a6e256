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

// Fills in default values for the optional parameters and then passes the map
// configuration on to the full MapBoxMap overload.
@Composable
fun MapBoxMap(
    modifier: Modifier = Modifier,
    focusPoint: Point? = null,
    mapPadding: PaddingValues = PaddingValues(0.dp),
    buttonPadding: PaddingValues = PaddingValues(20.dp),
    options: MapBoxMapOptions = MapBoxMapDefaults.options,
    style: MapBoxStyle = MapBoxStyle.DEFAULT,
    distance: Double = 0.0,
    selectedCardinalDirection: CardinalDirection? = null,
    attributionSettings: AttributionSettings = AttributionSettings(false),
    logoSettings: LogoSettings? = null,
    onMapLoadedListener: OnMapLoadedListener? = null,
    onMapLongClickListener: OnMapLongClickListener? = null,
    onCardinalDirectionSelectionChange: (CardinalDirection) -> Unit = {},
    onShowCardinalDirectionSelection: (Boolean) -> Unit = {}
) = MapBoxMap(
    modifier,
    null,
    focusPoint,
    mapPadding = mapPadding,
    buttonPadding = buttonPadding,
    options = options,
    style = style,
    distance = distance,
    selectedCardinalDirection = selectedCardinalDirection,
    attributionSettings = attributionSettings,
    logoSettings = logoSettings,
    onMapLoadedListener = onMapLoadedListener,
    onMapLongClickListener = onMapLongClickListener,
    onCardinalDirectionSelectionChange = onCardinalDirectionSelectionChange,
    onShowCardinalDirectionSelection = onShowCardinalDirectionSelection
)
