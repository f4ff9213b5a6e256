/*
 * Suspends for 500 ms and then expands the scaffold's bottom sheet, so it must be called from a
 * coroutine.
 */
package com.garnorex.roads.route.generation.screen

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun expandBottomSheetAfterMapLoad(
    scaffoldState: BottomSheetScaffoldState
) {
    delay(500)
    scaffoldState.bottomSheetState.expand()
}
