/*
 * Hides the given bottom sheet through SheetState.hide, suspending the calling coroutine while it
 * runs.
 */
package com.garnorex.roads.profile

import androidx.compose.material3.SheetState

suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
