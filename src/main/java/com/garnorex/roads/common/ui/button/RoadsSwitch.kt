package com.garnorex.roads.common.ui.button

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * [RoadsSwitch] displays a toggle button with custom colors.
 *
 * @param checked The current state of the switch (whether it is on or off).
 * @param modifier The [Modifier] used to style the layout of the switch. Defaults to [Modifier].
 * @param enabled Whether the switch is enabled and interactable. Defaults to `true`.
 * @param onCheckedChange The callback triggered when the user toggles the switch.
 *                        It provides the new state as a [Boolean]. Defaults to `{}`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoadsSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Turning off minimum touch-target enforcement stops Material from padding the switch out to
    // the 48dp interactive size, so it lays out at its own drawn size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Built inside the provider so the theme colors are read in the current composition.
        val switchColors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = RoadsByPorscheTheme.colorScheme.brandRed,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = MaterialTheme.colorScheme.onBackground.copy(alpha = .1f),
            uncheckedBorderColor = Color.Transparent
        )
        // The callback always reports the inverse of the checked argument. The switch only shows
        // the new state once the caller passes the updated value back in.
        Switch(
            checked = checked,
            onCheckedChange = { onCheckedChange(!checked) },
            modifier = modifier,
            colors = switchColors,
            enabled = enabled,
        )
    }
}
