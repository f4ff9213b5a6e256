/*
 * Lays out the way-point editor screen as a Material 3 bottom sheet scaffold over a map. When
 * invoked with a BoxWithConstraintsScope, it derives a maximum sheet height from the available
 * height. It then passes that height, the shared states and the callbacks to two content objects:
 * the editor sheet and the map body. Both get the same wayPoints state, roundTripChecked state and
 * onWayPointClick callback. As a result, the list and the map read one way-point list and send
 * taps to one handler.
 */
package com.garnorex.roads.route.editor

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.garnorex.roads.common.map.WayPoint

/**
 * Its invoke is the composable, and it keeps no state of its own. Every mutable state comes in
 * through the constructor, so the caller owns it and sees each change made by the sheet or the
 * map.
 */
internal class RouteWayPointBottomSheetScaffold(
    private val scaffoldState: BottomSheetScaffoldState,
    private val numWayPoints: Int,
    private val onRequestWayPointLabel: suspend (WayPoint) -> String,
    private val showLocationSearchModal: MutableState<Boolean>,
    private val onDeleteWayPointClick: (Int) -> Unit,
    private val onReorderWayPoint: (Int, Int) -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
    private val onWayPointClick: (Int) -> Unit,
    private val onLastIconClick: () -> Unit,
    private val onCreateClick: () -> Unit,
    private val wayPoints: State<List<WayPoint>?>,
    private val roundTripChecked: MutableState<Boolean>,
    private val switchEnabled: State<Boolean>,
    private val passByMode: MutableState<Boolean>,
    private val deleteMode: State<Boolean>,
    private val targetIndex: MutableState<Int?>,
    private val onMapLongClickListener: OnMapLongClickListener,
    private val onWayPointMove: (Int, Point) -> Unit,
    private val sheetVisible: State<Boolean>
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // This value is recomputed only when maxHeight changes; for example, 800.dp of height
        // gives about 484.6.dp. The same value caps the sheet content and sets the map's bottom
        // inset, which keeps the two in step.
        val maxSheetHeight = remember(scope.maxHeight) { scope.maxHeight * 0.6057692f }
        // Read during composition, so a theme change updates the sheet colour on recomposition.
        val containerColor = MaterialTheme.colorScheme.background
        // sheetContent receives the sheet's ColumnScope as this, and content receives
        // PaddingValues as it. Each is passed to the invoke of a content object built on that
        // recomposition. The 34.dp peek height equals the inset the map uses while the sheet is
        // hidden. The empty drag handle lambda draws nothing above the sheet content.
        BottomSheetScaffold(
            sheetContent = {
            RouteWayPointEditorSheetScaffoldContent(
                maxSheetHeight,
                numWayPoints,
                onRequestWayPointLabel,
                showLocationSearchModal,
                onDeleteWayPointClick,
                onReorderWayPoint,
                onCheckedChange,
                onWayPointClick,
                onLastIconClick,
                onCreateClick,
                wayPoints,
                roundTripChecked,
                switchEnabled,
                passByMode,
                deleteMode,
                targetIndex
            )(this)
        },
            scaffoldState = scaffoldState,
            sheetPeekHeight = 34.dp,
            sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            sheetContainerColor = containerColor,
            sheetContentColor = Color.Unspecified,
            sheetTonalElevation = 0.dp,
            sheetDragHandle = {},
            content = {
                RouteWayPointMapSheetContent(
                    maxSheetHeight,
                    onMapLongClickListener,
                    onWayPointMove,
                    onWayPointClick,
                    sheetVisible,
                    wayPoints,
                    roundTripChecked
                )(it)
            }
        )
    }
}
