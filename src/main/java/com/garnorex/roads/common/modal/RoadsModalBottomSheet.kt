/*
 * Shows the app's RoadsModal layout inside a Material 3 ModalBottomSheet with top-rounded corners,
 * the theme background and no drag handle. Callers pass labels, enabled flags and click handlers,
 * which go through unchanged, except the left button. When no left handler is given, that button
 * hides the sheet with an animation and then calls onDismissRequest. The caller's content is
 * wrapped in a nested-scroll connection so scrolling inside it does not move the sheet.
 */
package com.garnorex.roads.common.modal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import kotlinx.coroutines.launch

/**
 * sheetState defaults to a remembered state, so a caller that wants to hide or show the sheet from
 * outside must create the state and pass it in.
 */
@ExperimentalMaterial3Api
@Composable
fun RoadsModalBottomSheet(
    modifier: Modifier = Modifier,
    title: String? = null,
    leftLabel: String = stringResource(R.string.General_Cancel),
    rightLabel: String? = null,
    leftEnabled: Boolean = true,
    rightEnabled: Boolean = true,
    onLeftLabelClick: (() -> Unit)? = null,
    onRightLabelClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    sheetState: SheetState = rememberModalBottomSheetState(),
    padding: PaddingValues = PaddingValues(horizontal = 20.dp),
    content: @Composable () -> Unit,
) {
    // This scope follows the composition, so a suspending hide started from a click is cancelled
    // if the sheet leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Keeps leftover scroll of the content from dragging the sheet
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Returning all of available reports the leftover scroll as consumed, so the sheet, as
             * the parent, has nothing left to drag with.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset = available

            /**
             * Likewise, all leftover fling velocity is claimed, so a fling that runs past the end
             * of the content does not carry on into the sheet.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = available
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.statusBarsPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = Color.Unspecified,
        tonalElevation = 0.dp,
        dragHandle = {},
        content = {
            RoadsModal(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .navigationBarsPadding(),
                title = title,
                leftLabel = leftLabel,
                rightLabel = rightLabel,
                leftEnabled = leftEnabled,
                rightEnabled = rightEnabled,
                onLeftLabelClick = {
                    onLeftLabelClick?.invoke() ?: run {
                        // The left button falls back to this only when onLeftLabelClick is null.
                        // hide() animates the sheet away, and invokeOnCompletion calls
                        // onDismissRequest once that job ends, whether it finished or was
                        // cancelled.
                        coroutineScope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            onDismissRequest()
                        }
                    }
                },
                onRightLabelClick = onRightLabelClick,
                padding = padding,
            ) {
                // Only the caller's content gets the connection, not the rest of the RoadsModal
                // layout.
                Box(modifier = Modifier.nestedScroll(nestedScrollConnection)) { content.invoke() }
            }
        },
    )
}
