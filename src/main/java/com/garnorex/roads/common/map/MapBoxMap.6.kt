package com.garnorex.roads.common.map

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun DirectionsToggleButton(
    toggled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {

    // Both colours animate when the toggled state changes instead of switching at once.
    val backgroundColor = animateColorAsState(
        targetValue = when {
            toggled -> RoadsByPorscheTheme.colorScheme.brandRed
            else -> MaterialTheme.colorScheme.background
        },
        label = "DirectionsToggleButton.backgroundColorAnimation"
    )
    val tintColor = animateColorAsState(
        targetValue = when {
            toggled -> Color.White
            else -> MaterialTheme.colorScheme.onBackground
        },
        label = "DirectionsToggleButton.tintColorAnimation"
    )

    // The shadow is applied before the clip so it is drawn outside the circle rather than cut off.
    // Clipping before clickable keeps the touch ripple inside the circle.
    Box(
        modifier = modifier
            .size(30.dp)
            .shadow(5.dp, CircleShape)
            .clip(CircleShape)
            .background(backgroundColor.value, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_direction_mode),
            contentDescription = "",
            tint = tintColor.value
        )
    }
}

@Composable
fun DirectionsUI(
    modifier: Modifier = Modifier,
    visible: Boolean,
    direction: CardinalDirection? = null,
    onSelectionChange: (CardinalDirection) -> Unit = {}
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(1f),
    ) {
        // Square area that fits the smaller side of the available space
        val alignedModifier = when {
            maxWidth < maxHeight -> Modifier.fillMaxWidth().aspectRatio(1f)
            else -> Modifier.fillMaxHeight().aspectRatio(1f)
        }
            .align(Alignment.Center)

        Box(
            modifier = alignedModifier,
            contentAlignment = Alignment.TopStart,
        ) {

            // The order of entries sets each arc's index. A null direction leaves every arc
            // unselected.
            CardinalDirection.entries.forEachIndexed { idx, currentDirection ->
                val selected = currentDirection == direction
                // Every arc is centred in the square at half its height, so all arcs share one
                // centre.
                val arcBearing = currentDirection.bearing.toFloat()
                // Each arc's start angle steps by 80 per entry index, so indexes 0, 1, 2 and 3
                // give 0, 80, 160 and 240.
                val startAngle = 80 * idx - 0
                val arcModifier =
                    Modifier.align(Alignment.Center).fillMaxHeight(0.5f).aspectRatio(1f)

                // The click lambda is remembered per direction so the arc gets the same instance
                // across recompositions. It is rebuilt only when the callback or the direction
                // changes.
                DirectionsArc(
                    modifier = arcModifier,
                    visible = visible,
                    bearing = arcBearing,
                    angle = startAngle,
                    selected = selected,
                    onClick = remember(
                        onSelectionChange,
                        currentDirection,
                    ) { { onSelectionChange(currentDirection) } }
                )
            }
        }
    }
}
