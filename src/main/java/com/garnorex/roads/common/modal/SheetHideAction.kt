/*
 * Hides the modal sheet by suspending on SheetState.hide, so callers resume only after hiding
 * ends.
 */
package com.garnorex.roads.common.modal

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

private class SheetHideAction(
    private val sheetState: SheetState,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        with(scope) {
            sheetState.hide()
        }
    }
}
