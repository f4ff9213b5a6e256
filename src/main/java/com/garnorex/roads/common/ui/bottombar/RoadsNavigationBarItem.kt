/*
 * Draws one bottom bar entry: an icon with an optional count badge, above a text label. The icon
 * and label share one tint that animates toward the passed color over 300 ms. The whole column is
 * clickable without a ripple. The badge scales in and out as the count crosses zero, and a new
 * label crossfades in while the size animates.
 */
package com.garnorex.roads.common.ui.bottombar

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.groups.elements.NotificationBadge

@Composable
fun RoadsNavigationBarItem(
    @DrawableRes icon: Int,
    label: String,
    modifier: Modifier = Modifier,
    color: Color,
    notifications: Int = 0,
    onClick: () -> Unit = {}
) {
    // Each new color starts a 300 ms tween from the current tint. For example, selecting an item
    // fades the icon and label together because both read targetColor.
    val targetColor by animateColorAsState(
        targetValue = color,
        animationSpec = tween(durationMillis = 300),
        label = "RoadsNavigationBarItem.colorAnimation"
    )

    // Remembered so the same interaction source survives recomposition; paired with indication =
    // null below, taps show no press effect.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            Icon(painter = painterResource(id = icon), contentDescription = "", tint = targetColor)
            // Only a positive count shows the badge; zero or a negative count hides it, and the
            // default of 0 means no badge.
            androidx.compose.animation.AnimatedVisibility(
                visible = notifications > 0,
                modifier = Modifier.align(Alignment.TopEnd),
                enter = scaleIn(),
                exit = scaleOut()
            ) {
                NotificationBadge(notifications = notifications)
            }
        }

        // A label change fades from the old text to the new one.
        Crossfade(
            targetState = label,
            modifier = Modifier.animateContentSize(),
            label = "RoadsNavigationBarItem.labelCrossfade"
        ) { state ->
            Text(
                text = state,
                color = targetColor,
                style = RoadsByPorscheTheme.typography.caption2
            )
        }
    }

}
