/*
 * Draws two full-height background images for an environment slider, both shifted as a pager
 * scrolls. The two image resources come from getSliderImages for the given DTO. The first image
 * moves only horizontally, while the second moves both horizontally and vertically. The offsets
 * come from the injected provider functions, which receive the pager state and return pixels, so
 * the caller decides how the images move.
 */
package com.garnorex.roads.route.generation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentDTO
import com.garnorex.roads.common.util.getSliderImages

internal class EnvironmentSliderBackgroundImages(
    private val maxOffsetX: Dp,
    private val localDensity: Density,
    private val pagerState: PagerState,
    private val startOffsetY: Dp,
    private val horizontalOffsetProvider: (image: Dp, density: Density, pagerState: PagerState) -> Int,
    private val verticalOffsetProvider: (image: Dp, density: Density, pagerState: PagerState) -> Int,
) {

    /**
     * Both images use the lambda form of offset, so the provider calls and their pager-state reads
     * run at placement time rather than during composition. remember keeps each lambda across
     * recompositions until one of its keys changes.
     */
    @Composable
    operator fun invoke(dto: RouteEnvironmentDTO) {
        val backgroundImagePair = getSliderImages(dto)
        // An unbounded wrapContentWidth lets the image, scaled by FillHeight, be wider than its
        // parent and start at the parent's left edge, so the offset can slide parts of it off
        // screen.
        Image(
            painter = painterResource(backgroundImagePair.first),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth(align = Alignment.Start, unbounded = true)
                .offset(
                    remember<Density.() -> IntOffset>(maxOffsetX, localDensity, pagerState) {
                        {
                            IntOffset(
                                horizontalOffsetProvider(maxOffsetX, localDensity, pagerState),
                                0,
                            )
                        }
                    },
                ),
            contentScale = ContentScale.FillHeight,
        )
        Image(
            painter = painterResource(backgroundImagePair.second),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth(align = Alignment.Start, unbounded = true)
                .offset(
                    remember<Density.() -> IntOffset>(maxOffsetX, localDensity, pagerState, startOffsetY) {
                        {
                            // The vertical provider receives startOffsetY where the horizontal one
                            // receives maxOffsetX, with the same density and pager state.
                            IntOffset(
                                horizontalOffsetProvider(maxOffsetX, localDensity, pagerState),
                                verticalOffsetProvider(startOffsetY, localDensity, pagerState),
                            )
                        }
                    },
                ),
            contentScale = ContentScale.FillHeight,
        )
    }
}
