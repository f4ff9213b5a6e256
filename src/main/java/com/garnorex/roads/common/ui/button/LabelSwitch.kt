/*
 * Lays out a label and a switch in one row, forwarding checked, enabled and the change callback
 * straight to the switch. The row holds no state of its own, so what the switch shows comes only
 * from the caller's checked value.
 */
package com.garnorex.roads.common.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * A label with a [RoadsSwitch] at its end; onCheckedChange gets the new state.
 */
@Composable
fun LabelSwitch(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the label take all spare width and wrap onto more lines if needed, keeping
        // the switch at the row's end at its natural size. The end padding keeps a 10dp gap
        // between them.
        Text(
            text = label,
            modifier = Modifier
                .weight(1f)
                .padding(end = 10.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.subHeadline,
        )
        RoadsSwitch(checked = checked, enabled = enabled, onCheckedChange = onCheckedChange)
    }
}
