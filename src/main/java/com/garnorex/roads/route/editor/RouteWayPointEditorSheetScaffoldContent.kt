/*
 * Turns a set of state holders and callbacks into one call of RouteWayPointEditorSheetContent
 * inside a bottom-sheet column. Each recomposition reads the current value of every State field
 * and passes it down as a plain value, so the content gets values rather than holders. Icon and
 * add-new clicks are handled here by writing targetIndex and showLocationSearchModal, which code
 * holding the same states can observe. The other callbacks are passed through unchanged.
 */
package com.garnorex.roads.route.editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.garnorex.roads.common.map.WayPoint

/**
 * numWayPoints is a plain Int fixed when the object is built, while the State fields are read
 * afresh on every recomposition.
 */
internal class RouteWayPointEditorSheetScaffoldContent(
    private val maxSheetHeight: Dp,
    private val numWayPoints: Int,
    private val onRequestWayPointLabel: suspend (wayPoint: WayPoint) -> String,
    private val showLocationSearchModal: MutableState<Boolean>,
    private val onDeleteWayPointClick: (index: Int) -> Unit,
    private val onReorderWayPoint: (currentIndex: Int, targetIndex: Int) -> Unit,
    private val onCheckedChange: (isChecked: Boolean) -> Unit,
    private val onWayPointClick: (index: Int) -> Unit,
    private val onLastIconClick: () -> Unit,
    private val onCreateClick: () -> Unit,
    private val wayPoints: State<List<WayPoint>?>,
    private val roundTripChecked: MutableState<Boolean>,
    private val switchEnabled: State<Boolean>,
    private val passByMode: MutableState<Boolean>,
    private val deleteMode: State<Boolean>,
    private val targetIndex: MutableState<Int?>
) {

    /**
     * An icon click stores the tapped index in targetIndex and then sets showLocationSearchModal
     * to true, so tapping item 2 leaves targetIndex at 2. The add-new click stores null instead,
     * so an observer of the modal flag can tell the two paths apart by targetIndex.
     */
    @Composable
    operator fun invoke(bottomSheetScaffold: ColumnScope) {
        // Height is capped at maxSheetHeight. The create button follows numWayPoints, not
        // wayPoints.value, and is enabled only for two or more.
        RouteWayPointEditorSheetContent(
            modifier = Modifier
                .heightIn(max = maxSheetHeight),
            wayPoints = wayPoints.value,
            roundTripChecked = roundTripChecked.value,
            switchEnabled = switchEnabled.value,
            buttonEnabled = numWayPoints > 1,
            passByMode = passByMode.value,
            deleteMode = deleteMode.value,
            onRequestWayPointLabel = onRequestWayPointLabel,
            onIconClick = { index ->
                targetIndex.value = index
                showLocationSearchModal.value = true
            },
            onNewWayPointClick = {
                targetIndex.value = null
                showLocationSearchModal.value = true
            },
            onDeleteWayPointClick = onDeleteWayPointClick,
            onReorderWayPoint = onReorderWayPoint,
            onRoundTripCheckedChange = onCheckedChange,
            onEditWayPointClick = onWayPointClick,
            onLastIconClick = onLastIconClick,
            onCreateClick = onCreateClick
        )
    }
}
