/*
 * Lays out the route generation screen as a bottom sheet scaffold, with the route sheet as the
 * sheet and the map as the body. The route, refresh and save inputs pass straight into the sheet
 * builder, and the save-modal flag is shared with it as a MutableState. Map-load events go back to
 * the caller through onMapLoadedListener. The map's padding depends on the box height and is
 * worked out once, then kept across recompositions.
 */
package com.garnorex.roads.route.generation.screen

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData
import com.garnorex.roads.backend.routing.model.response.ProposedRouteDTO

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BoxWithConstraintsScope.RouteGenerationBoxContent(
    scaffoldState: BottomSheetScaffoldState,
    peekHeight: Dp,
    fullSheetHeight: Dp,
    route: ProposedRouteDTO,
    isRefreshing: Boolean,
    onRefreshClick: () -> Unit,
    showRefreshButton: Boolean,
    alreadySaved: Boolean,
    showSaveModal: MutableState<Boolean>,
    onMapLoadedListener: (MapLoadedEventData) -> Unit,
    density: Density
) {
    // maxHeight comes from the BoxWithConstraints scope. Because remember has no keys, the value
    // is fixed at first composition and does not follow later constraint changes.
    val isLargeScreen = remember { maxHeight > 500.dp }
    // Keeps the map content clear of the bottom sheet.
    val mapPadding = remember {
        // Example: in a 600 dp box with fullSheetHeight 300 dp, the bottom padding is 320 dp. In a
        // 400 dp box with peekHeight 120 dp, it is 140 dp. It is also remembered without keys, so
        // later changes to the sheet heights are ignored.
        PaddingValues(
            start = 20.dp,
            top = 20.dp,
            end = 20.dp,
            bottom = 20.dp + if (isLargeScreen) fullSheetHeight else peekHeight
        )
    }
    // The sheet rests at peekHeight, and scaffoldState decides whether it is collapsed or
    // expanded.
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetPeekHeight = peekHeight,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        sheetContainerColor = MaterialTheme.colorScheme.background,
        sheetContentColor = Color.Unspecified,
        sheetTonalElevation = 0.dp,
        sheetDragHandle = { BottomSheetDefaults.DragHandle() },
        sheetContent = {
            RouteGenerationSheetContent(
                route = route,
                isRefreshing = isRefreshing,
                onRefreshClick = onRefreshClick,
                showRefreshButton = showRefreshButton,
                alreadySaved = alreadySaved,
                showSaveModalState = showSaveModal
            ).run { invoke() }
        },
        content = {
            RouteGenerationMapContent(
                route = route,
                onMapLoadedListener = onMapLoadedListener,
                density = density,
                mapPadding = mapPadding
            )(it)
        }
    )
}
