package com.garnorex.roads.common.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.theme.basicRedLight

/**
 * RoadsCheckBox
 * Custom check box component for the application
 *
 * @param checked Boolean - [checked] Whether the checkbox is checked or not.
 * @param modifier Modifier - [modifier] The modifier to align and position the checkbox.
 * @param enabled Boolean - [enabled] Enabled control.
 * @param error Boolean - [error] Used to indicate if the checkbox value has error.
 * @param onCheckedChange (Boolean) -> Unit - Invoked when the value of the checkbox changed.
 */

@Composable
fun RoadsCheckBox(
    checked: Boolean, modifier: Modifier = Modifier, enabled: Boolean = false, error: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // An error replaces the neutral border, which is onBackground at 20% opacity.
    val borderColor = if (error) basicRedLight else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)
    Box(
        modifier = modifier
            .size(20.dp)
            .clip(CircleShape)
            .border(width = 2.dp, color = borderColor, shape = CircleShape)
            .then(if (enabled)
                Modifier.clickable {
                    // The new value is only reported; the caller must pass it back as checked
                    // before the dot changes.
                    onCheckedChange(!checked)
                }
            else Modifier),
        contentAlignment = Alignment.Center
    ) {
        // The 12dp dot sits centered in the 20dp circle, leaving 4dp per side: 2dp border plus a
        // 2dp gap.
        AnimatedVisibility(
            visible = checked,
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut(),
        ) {
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(RoadsByPorscheTheme.colorScheme.brandRed)
            )
        }

    }
}

@Preview(widthDp = 40, heightDp = 40)
@Composable
fun RoadsCheckboxPreview() {
    RoadsByPorscheTheme {
        Box(modifier = Modifier.padding(10.dp)) {
            RoadsCheckBox(checked = false, enabled = true)
        }
    }
}

@Preview(widthDp = 40, heightDp = 40)
@Composable
fun RoadsCheckboxPreviewDark() {
    RoadsByPorscheTheme {
        Box(modifier = Modifier.padding(10.dp)) {
            // No tap handling here, since enabled keeps its false default.
            RoadsCheckBox(checked = true, error = true)
        }
    }
}
