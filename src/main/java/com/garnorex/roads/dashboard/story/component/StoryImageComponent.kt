/*
 * Renders an image story element as a cropped picture at a fixed aspect ratio, with an optional
 * credit line underneath. Any other StoryElementDTO subtype produces no output, so callers can
 * pass any element without checking its type.
 */
package com.garnorex.roads.dashboard.story.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.garnorex.roads.backend.story.model.response.ImageElementResponseDTO
import com.garnorex.roads.backend.story.model.response.StoryElementDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RoadsImage
import com.skydoves.landscapist.ImageOptions

@Composable
fun StoryImageComponent(
    item: StoryElementDTO,
) {
    val textContentHorizontalPadding = 20.dp
    // Width-to-height ratio: a 300dp-wide image is about 196dp tall (300 / 1.5306122). remember
    // keeps the value across recompositions.
    val imageRatio = remember { 1.5306122f }
    // The smart cast after this check gives access to pictureId and translatableCredit.
    if (item is ImageElementResponseDTO) {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Crop with center alignment fills the ratio box and trims overflow evenly from
            // opposite edges.
            RoadsImage(
                pictureId = item.pictureId,
                modifier = Modifier.aspectRatio(imageRatio),
                imageOptions = ImageOptions(
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.Center
                )
            )

            // The credit appears only when both the credit and its text are non-null; otherwise
            // the column holds just the image. Only the credit gets horizontal padding.
            item.translatableCredit?.text?.let { credit ->
                Text(
                    modifier = Modifier.padding(
                        horizontal = textContentHorizontalPadding,
                        vertical = 0.dp
                    ),
                    text = credit,
                    style = RoadsByPorscheTheme.typography.creditThin,
                    color = MaterialTheme.colorScheme.onBackground
                )
            }
        }
    }
}
