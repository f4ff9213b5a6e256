package com.garnorex.roads.common.map

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

@Composable
fun MapButton(
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The shadow comes before the clip so it is drawn outside the circle. The click ripple comes
    // after the clip so it stays inside.
    Box(
        modifier = modifier
            .size(30.dp)
            .shadow(elevation = 5.dp, shape = CircleShape)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.background, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // Keyed on the icon id, so a toggle fades between the two icons.
        Crossfade(
            targetState = iconId,
            modifier = Modifier.align(Alignment.Center)
        ) { id ->
            Icon(
                imageVector = ImageVector.vectorResource(id = id),
                contentDescription = "map button"
            )
        }
    }
}

/**
 * A [MapButton] that flips between two icons on each click and reports the new toggle state.
 */
@Composable
fun MapToggleButton(
    @DrawableRes defaultIconId: Int,
    @DrawableRes toggledIconId: Int,
    modifier: Modifier = Modifier,
    onClick: (isOn: Boolean) -> Unit
) {
    // Starts off and survives recomposition, but resets if the button leaves composition. Changing
    // the icon ids does not reset it.
    var toggled by remember { mutableStateOf(false) }
    // Keyed on onClick so a new callback replaces the handler. The state flips before onClick
    // runs, so the first click reports true.
    val onButtonClicked = remember(onClick) {{
        toggled = !toggled
        onClick(toggled)
    }}

    MapButton(
        modifier = modifier,
        iconId = if (toggled) toggledIconId else defaultIconId,
        onClick = onButtonClicked
    )
}
