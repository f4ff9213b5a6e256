/*
 * Renders a story card: a clickable tile with rounded corners showing an optional image, a
 * darkening gradient, an optional logo badge and a column of text at the bottom. The first
 * StoryItem overload takes backend DTOs, reduces them to plain strings (the title text, the text
 * of the first teaser and the landmark names) and passes them to the second overload. The second
 * overload does all the drawing, so layout changes belong only there. Children of the outer Box
 * are drawn in declaration order, so the gradient covers the image and the text sits above both.
 */
package com.garnorex.roads.dashboard.story

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO
import com.garnorex.roads.backend.landmark.model.response.LandmarkDTO
import com.garnorex.roads.backend.story.model.response.StoryElementDTO
import com.garnorex.roads.backend.story.model.response.StoryElementType
import com.garnorex.roads.backend.story.model.response.TeaserElementResponseDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RoadsImage

@Composable
fun StoryItem(
    pictureId: String?,
    isFalstaff: Boolean = false,
    title: TranslatedTextDTO?,
    content: List<StoryElementDTO>?,
    landmarks: List<LandmarkDTO>?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Landmarks whose name or name text is null are dropped. A null list stays null, so no
    // landmark row is drawn, while an empty list is still passed on to Landmarks.
    val landmarkNames = landmarks?.mapNotNull {
        it.name?.text
    }

    // The first teaser element of the content supplies the description
    val defaultTeaser =
        content?.find { it.type == StoryElementType.TEASER_ELEMENT } as? TeaserElementResponseDTO
    // If the first TEASER_ELEMENT is not a TeaserElementResponseDTO, the cast yields null and the
    // description is left out; later elements are not searched. The arguments are positional, so
    // they must follow the second overload's parameter order.
    StoryItem(
        pictureId,
        isFalstaff,
        title?.text,
        defaultTeaser?.text?.text,
        landmarkNames,
        modifier,
        onClick
    )
}

@Composable
fun StoryItem(
    pictureId: String?,
    isFalstaff: Boolean = false,
    title: String?,
    description: String?,
    landmarks: List<String>?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {

    // The aspect ratio is width over height, so a card 320dp wide is about 382dp tall (320 /
    // 0.8375). Clipping comes first so the image and gradient are cut to the 15dp corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(15.dp))
            .fillMaxWidth()
            .aspectRatio(0.8375f)
            .clickable { onClick() }
    ) {
        // With no pictureId, nothing is drawn here, and only the gradient and text appear in the
        // empty box.
        pictureId?.let { RoadsImage(it, modifier = Modifier.fillMaxSize(1f)) }

        // The gradient fills the lower three quarters of the card, fading from transparent to
        // black so the white text stays readable over any image.
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(.75f)
                .background(
                    Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
                )
                .alpha(.75f)
                .align(Alignment.BottomStart)
        )

        // The badge uses the Box's default top-start alignment, padded 20dp in from that corner.
        if (isFalstaff){
            Image(
                modifier = Modifier
                    .padding(20.dp)
                    .size(80.dp),
                painter = painterResource(id = R.drawable.logo_falstaff_circle),
                contentDescription = "")
        }

        // spacedBy adds 15dp only between the children actually emitted, so a missing title or
        // description leaves no extra gap.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 32.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Long titles are cut to two lines with an ellipsis, and descriptions to three.
            title?.let {
                Text(
                    text = it,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = RoadsByPorscheTheme.typography.title1.copy(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    )
                )
            }

            description?.let {
                Text(
                    text = it,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = RoadsByPorscheTheme.typography.footnote
                )
            }
            landmarks?.let {
                Landmarks(it)
            }
        }

    }
}

@Preview
@Composable
fun StoryItemPreview() {
    StoryItem(
        pictureId = null,
        isFalstaff = true,
        title = "Some funky title containing many words",
        description = "A very detailed description with many useful hints about an important topic",
        landmarks = listOf("This is A\", \"And this is B\", \"This would be C then\", \"And now we have D which is sitting somewhere far away")
    )
}
