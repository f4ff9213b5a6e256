/*
 * Hides the given bottom sheet, suspending while it animates closed.
 */
package com.garnorex.roads.dashboard

import androidx.compose.material3.SheetState

internal suspend fun hideLocationSearchModal(
    sheetState: SheetState
) {
    sheetState.hide()
}
