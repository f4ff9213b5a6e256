/*
 * Renders a selectable season tile: a rounded, translucent card with an icon and label, plus a
 * border and a check badge when selected. The caller owns the selection. Tapping only reports the
 * opposite of `selected` through onClick, so the tile changes only when the new value is passed
 * back in. Each change of `selected` drives two animations: Crossfade swaps between the plain and
 * bordered content, and a 200 ms tween scales the check badge between 0 and 1. CheckIcon draws
 * that badge.
 */
package com.garnorex.roads.route.generation.modal.season

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * The tile stores no selection of its own, and when enabled is false taps are ignored.
 */
@Composable
fun SeasonIconButton(
    @DrawableRes iconId: Int,
    label: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    onClick: (Boolean) -> Unit = {},
) {
    // Seeded from the first `selected`, so a tile that starts selected shows the badge at scale 1
    // at once instead of growing it from 0.
    val selectedTargetScale = remember { mutableFloatStateOf(if (selected) 1f else 0f) }
    // Each time the target changes, this tweens from the current value to the new one, for example
    // 0 to 1 over 200 ms when the tile becomes selected.
    val selectedScale by animateFloatAsState(
        targetValue = selectedTargetScale.floatValue,
        animationSpec = tween(durationMillis = 200),
        label = "SeasonIconButton.scaleAnimation"
    )
    val modifierFull = Modifier.fillMaxSize()

    // remember seeds the target only once, so this effect, restarted on every change of
    // `selected`, is what later moves the target.
    LaunchedEffect(selected) {
        selectedTargetScale.floatValue = if (selected) 1f else 0f
    }

    // The outer modifiers stay fixed while only the content fades: the clip, the 1.781
    // width-to-height ratio, the background and the click handler.
    Crossfade(
        targetState = selected,
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .aspectRatio(1.781f)
            .background(
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                shape = RoundedCornerShape(10.dp)
            )
            .clickable(enabled = enabled) { onClick(!selected) },
        label = "SeasonIconButton.crossfadeAnimation"
    ) {
        // `it` is the Crossfade state rather than `selected`, so during a fade the bordered and
        // plain versions are both drawn.
        Box(
            modifier = if (it) {
                modifierFull
                    .border(
                        width = 1.5.dp,
                        color = MaterialTheme.colorScheme.onBackground,
                        shape = RoundedCornerShape(10.dp)
                    )
            } else modifierFull
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onBackground
                )
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = RoadsByPorscheTheme.typography.caption2
                )
            }

            // The badge is always composed and is hidden only by scale 0, which shrinks it toward
            // its own center.
            CheckIcon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp)
                    .scale(selectedScale)
            )
        }

    }
}

/**
 * The caller's modifier is applied before the 20 dp size, so padding passed in, such as the 10 dp
 * above, sits outside the black circle.
 */
@Composable
fun CheckIcon(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(20.dp)
            .background(color = Color.Black, shape = CircleShape)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = "",
            modifier = Modifier.align(Alignment.Center),
            tint = Color.White
        )
    }
}
