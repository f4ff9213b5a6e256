/*
 * Shows a centered notice inside RoadsOverlay with a title, a description and up to two stacked
 * full-width buttons: an outlined cancel button above a confirm button. The overlay's onBack is
 * given onDismissRequest, and each button runs its own callback and then onDismissRequest, so
 * closing can be handled in one place. A null label falls back to a string resource. showCancel
 * and showConfirm hide either button independently.
 */
package com.garnorex.roads.common.ui.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.OutlineButton
import com.garnorex.roads.common.ui.button.RoadsButton

/**
 * The composable holds no visibility state, and every callback defaults to a no-op. Unless the
 * caller removes the overlay in onDismissRequest, a click runs only onCancelClick or
 * onConfirmClick and the notice stays on screen.
 */
@Composable
fun NoticeOverlay(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    cancelLabel: String? = null,
    confirmLabel: String? = null,
    showCancel: Boolean = true,
    showConfirm: Boolean = true,
    onCancelClick: () -> Unit = {},
    onConfirmClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    RoadsOverlay(
        onBack = onDismissRequest,
        modifier = modifier,
    ) {
        // The 30 dp side padding narrows both texts and the buttons, which stay full width only
        // within that inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Vertical gaps come from bottom padding, not spacers: 40 dp under the title and 50 dp
            // under the description.
            Text(
                text = title,
                style = RoadsByPorscheTheme.typography.largeTitle,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(bottom = 40.dp)
            )
            Text(
                text = description,
                style = RoadsByPorscheTheme.typography.body,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(bottom = 50.dp)
            )

            // With showConfirm false, this button keeps its 20 dp bottom padding, leaving that gap
            // below the last button.
            if (showCancel) {
                // onCancelClick runs before onDismissRequest, so the cancel handler still sees the
                // notice as shown.
                OutlineButton(
                        label = cancelLabel ?: stringResource(id = R.string.General_Cancel),
                        modifier = Modifier
                            .padding(bottom = 20.dp)
                            .heightIn(min = 60.dp)
                            .fillMaxWidth(),
                        textStyle = RoadsByPorscheTheme.typography.titleButton,
                        iconLeft = {},
                        borderWidth = 1.5.dp,
                        onClick = {
                            onCancelClick()
                            onDismissRequest()
                        }
                )
            }

            if (showConfirm) {
                // Confirm follows the same order as cancel, so onConfirmClick runs before the
                // dismissal. The title falls back to the General_Confirm string when confirmLabel
                // is null.
                RoadsButton(
                    title = confirmLabel ?: stringResource(id = R.string.General_Confirm),
                    onClick = {
                        onConfirmClick()
                        onDismissRequest()
                    },
                    modifier = Modifier
                        .heightIn(min = 60.dp)
                        .fillMaxWidth()
                )
            }
        }
    }
}
