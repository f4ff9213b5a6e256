/*
 * Draws one faint 30 dp by 2 dp bar per pager page, spaced 5 dp apart, and overlays a single bar
 * of the same size that slides along them as the pager scrolls. The overlay's horizontal position
 * comes from the current page plus its scroll fraction. Its colour is picked from the given
 * colours, or the theme's onBackground for every page, by the rounded page position. Colour
 * changes animate over 500 ms.
 */
package com.garnorex.roads.common.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun RoadsPageIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    colors: List<Color>? = null,
) {
    // Both values are in dp, so 35 dp separates the start of one bar from the next; for example,
    // page 1 scrolled halfway gives (1 + 0.5) * 35 = 52.5 dp.
    val width = 30
    val space = 5

    // Horizontal position of the active marker, in dp
    val offsetProvider: (PagerState) -> Float = remember(pagerState) {
        {
            (pagerState.currentPage + pagerState.currentPageOffsetFraction) * (width + space)
        }
    }

    val onBackground = MaterialTheme.colorScheme.onBackground
    // With no colours supplied, the list holds one onBackground entry per page, sized by the page
    // count at the time it is built.
    val pageColors = remember(colors, onBackground) {
        colors
            ?: List(pagerState.pageCount) {
                onBackground
            }
    }

    val targetColor by remember {
        derivedStateOf {
            val page =
                (pagerState.currentPage + pagerState.currentPageOffsetFraction).roundToInt()
            // Positions at or past the last index use the last colour, so a list shorter than the
            // page count repeats its final entry; for example, position 0.6 rounds to page 1.
            if (page < pageColors.size - 1) {
                pageColors[page]
            } else {
                pageColors[pageColors.size - 1]
            }
        }
    }

    // Tweening toward the derived target keeps the marker from snapping to a new colour when the
    // rounded page changes.
    val colorAnimated by androidx.compose.animation.animateColorAsState(
        targetValue = targetColor,
        animationSpec = tween(500)
    )

    Box(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(space.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(pagerState.pageCount) {
                Box(
                    modifier = Modifier
                        .width(width.dp)
                        .height(2.dp)
                        .background(
                            MaterialTheme.colorScheme.onBackground.copy(
                                alpha = 0.1f
                            )
                        )
                )
            }
        }
        // Declared after the Row inside the same Box, so it draws over the track.
        Box(
            modifier = Modifier
                .width(width.dp)
                .height(2.dp)
                .offset {
                    // The offset lambda runs at placement, so scrolling moves the marker without
                    // recomposing; the dp value is converted to pixels with the layout density and
                    // truncated to an int.
                    return@offset IntOffset(
                        offsetProvider(pagerState).dp.toPx().toInt(),
                        0
                    )
                }
                .background(colorAnimated)
        )
    }
}
