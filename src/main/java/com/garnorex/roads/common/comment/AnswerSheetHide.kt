/*
 * Suspends while the given sheet state animates to hidden, returning once the sheet is hidden.
 */
package com.garnorex.roads.common.comment

import androidx.compose.material3.SheetState

internal suspend fun hideAnswerSheet(state: SheetState) {
    state.hide()
}
