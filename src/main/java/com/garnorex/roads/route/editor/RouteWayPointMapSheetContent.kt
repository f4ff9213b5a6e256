/*
 * Draws the map body of the way-point editor: a full-size box, clipped to rounded top corners,
 * holding the map and a notice overlay. The map gets the current way points, the round-trip flag,
 * editing options switched on, and the long-press, move and click callbacks from the caller. Its
 * bottom padding follows sheetVisible. The clear area at the bottom grows from the peeking strip
 * to the full sheet height when the sheet shows.
 */
package com.garnorex.roads.route.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.garnorex.roads.R
import com.garnorex.roads.common.map.MapBoxMapDefaults
import com.garnorex.roads.common.map.MapBoxMap
import com.garnorex.roads.common.map.WayPoint

/**
 * Takes states rather than plain values. The .value reads in MapContent then make the map
 * recompose when the way points, the round-trip flag or the sheet visibility change.
 */
internal class RouteWayPointMapSheetContent(
    private val maxSheetHeight: Dp,
    private val onMapLongClickListener: OnMapLongClickListener,
    private val onWayPointMove: (Int, Point) -> Unit,
    private val onWayPointClick: (Int) -> Unit,
    private val sheetVisible: State<Boolean>,
    private val wayPoints: State<List<WayPoint>?>,
    private val roundTripChecked: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The 20.dp top corners match the sheet shape used in RouteWayPointBottomSheetScaffold.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            MapContent()
        }
    }

    /**
     * Declared on BoxScope so the notice can call align inside the same Box as the map.
     */
    @Composable
    private fun BoxScope.MapContent() {
        // With the sheet hidden, the bottom padding is 34.dp + 25.dp = 59.dp. With the sheet shown
        // and a maxSheetHeight of 484.6.dp, it is 509.6.dp.
        MapBoxMap(
            Modifier.fillMaxSize(),
            wayPoints.value,
            roundTripChecked.value,
            PaddingValues(
                start = 60.dp,
                top = 60.dp,
                end = 60.dp,
                // Keep the map content clear of the collapsed or expanded sheet
                bottom = (if (!sheetVisible.value) 34.dp else maxSheetHeight) + 25.dp
            ),
            // Options not set here keep their default values
            options = MapBoxMapDefaults.options.copy(
                showSatelliteButton = true,
                showPositionButton = true,
                trackPosition = true,
                scrollEnabled = true,
                pinchToZoomEnabled = true,
                animateCamera = true
            ),
            onMapLongClickListener = onMapLongClickListener,
            onWayPointMove = onWayPointMove,
            onWayPointClick = onWayPointClick
        )
        // Composed after the map, so it draws on top of it. Its 60.dp end padding matches the
        // map's 60.dp end padding.
        EditorNotice(
            stringResource(R.string.RouteEditor_LongPressInfo),
            Modifier
                .align(Alignment.TopStart)
                .padding(start = 10.dp, top = 10.dp, end = 60.dp)
        )
    }
}
