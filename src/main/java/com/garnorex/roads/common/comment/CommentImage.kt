/*
 * Wraps RoadsImage as a composable called with a BoxWithConstraintsScope, so callers pass the
 * scope they get from BoxWithConstraints instead of a width value.
 */
package com.garnorex.roads.common.comment

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.garnorex.roads.common.ui.image.RoadsImage
import com.skydoves.landscapist.ImageOptions

/**
 * Renders a comment image sized to the maximum width of the enclosing box.
 */
internal class CommentImage(private val imageId: String) {
    /**
     * Declared as an operator invoke so an instance can be called like a composable lambda.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Crop fills the bounds and trims the overflow around the centre, and the 5 dp rounded
        // clip then cuts the corners of that cropped result.
        RoadsImage(
            pictureId = imageId,
            modifier = Modifier.clip(RoundedCornerShape(5.dp)),
            maxWidth = scope.maxWidth,
            imageOptions =
                ImageOptions(
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                ),
        )
    }
}
