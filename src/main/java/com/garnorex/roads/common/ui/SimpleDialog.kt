/*
 * Shows a modal card listing string-resource labels as centered clickable rows, reporting the
 * tapped label's resource id and then asking for dismissal.
 */
package com.garnorex.roads.common.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Each entry in labels is a string resource id shown as one row in list order; the default
 * onDismissRequest does nothing, so the caller must stop composing this dialog to hide it.
 */
@Composable
fun SimpleDialog(
    labels: List<Int>,
    onLabelClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Card(modifier = modifier) {
            // The column's width comes from its widest label, so each row's fillMaxWidth stretches
            // to that width and the whole row is clickable.
            Column(
                Modifier.width(IntrinsicSize.Max),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                labels.forEach { labelId ->
                    Text(
                        text = stringResource(labelId),
                        modifier =
                            Modifier
                                .clickable {
                                    // The caller gets the id before dismissal is requested.
                                    onLabelClick(labelId)
                                    onDismissRequest()
                                }.fillMaxWidth(1f)
                                .padding(10.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = RoadsByPorscheTheme.typography.subHeadlineBold,
                    )
                }
            }
        }
    }
}
