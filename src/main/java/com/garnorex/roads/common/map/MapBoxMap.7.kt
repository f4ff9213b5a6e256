package com.garnorex.roads.common.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOutElastic
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

@Composable
fun DirectionsArc(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    rotation: Float = 0f,
    delayMillis: Int = 0,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Width-to-height ratio of the arc's bounding box
    val ratio = remember { 0.72827035f }

    // Unselected arcs are still drawn faintly, at 15% opacity, and stay clickable.
    val alpha by animateFloatAsState(
        targetValue = if (selected) 1f else 0.15f,
        label = "DirectionsArc.alphaAnimation"
    )

    // Height is fixed first and the width follows it, so a 100 dp tall box is about 72.8 dp wide.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxHeight()
            .aspectRatio(ratio, true)
    ) {
        // Rotation pivots on the box centre and turns the content after its half-height upward
        // shift.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier
                .rotate(rotation)
                .offset(y = -maxHeight / 2),
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 100,
                    delayMillis = delayMillis,
                    easing = EaseIn
                )
            ) + slideInVertically(
                animationSpec = tween(
                    durationMillis = 800,
                    delayMillis = delayMillis,
                    easing = EaseOutElastic
                ),
                initialOffsetY = { it }
            ),
            exit = fadeOut()
        ) {
            // No ripple is shown, and clicks stop as soon as visible turns false, even while the
            // exit fade is still running.
            Canvas(modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { if(visible) onClick() },
                enabled = visible
            ).fillMaxSize().graphicsLayer(alpha = alpha)) {
                val sweepAngleInDegrees = 80f
                val ratioOfArcWidth = 1f
                val arcWidth = 25
                // drawArc measures angles clockwise from 3 o'clock, so 90 points straight down;
                // with an 80° sweep the arc spans 50° to 130°, centred on the downward direction.
                val angleOffset = 90 - sweepAngleInDegrees / 2
                // The oval is centred on the canvas's top-left corner, with radii equal to the
                // canvas width and height.
                drawArc(
                    color = Color.White,
                    startAngle = angleOffset,
                    sweepAngle = sweepAngleInDegrees,
                    useCenter = false,
                    topLeft = Offset(x = -size.width * ratioOfArcWidth, y = -size.height),
                    size = Size(
                        size.width * ratioOfArcWidth * 2,
                        height = size.height * 2
                    ),
                    style = Stroke(width = arcWidth.dp.toPx()),

                )
            }
        }
    }
}
