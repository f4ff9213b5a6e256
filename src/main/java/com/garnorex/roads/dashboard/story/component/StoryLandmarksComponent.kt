/*
 * Renders a story's landmarks section: a tinted full-width panel with a title row, a subtitle and
 * a horizontally scrolling strip of landmark cards. StoryLandmarksComponent lays out the panel and
 * builds one LandmarkItemView per landmark, in list order. A single onClick lambda serves two
 * paths: the header button passes the whole list, while a card passes a one-element list holding
 * only its own landmark.
 */
package com.garnorex.roads.dashboard.story.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.landmark.model.response.LandmarkDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.OutlineButton
import com.garnorex.roads.common.ui.image.RoadsImage

@Composable
fun StoryLandmarksComponent(
    landmarks: List<LandmarkDTO>,
    onClick: (landmarks: List<LandmarkDTO>) -> Unit = {},
) {
    // The strip starts at offset 0, and its scroll position is remembered across recompositions of
    // this composable.
    val scrollState = rememberScrollState(0)
    Column(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.05f),
            )
            .fillMaxWidth(1f)
            .padding(horizontal = 20.dp),
    ) {
        Spacer(modifier = Modifier.height(30.dp))

        Row(
            modifier = Modifier.fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                stringResource(id = R.string.Story_Landmarks_Title),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.title3,
            )

            // The button hands over the landmarks list exactly as received, even when it is empty.
            OutlineButton(
                label = stringResource(id = R.string.Dashboard_GenerateRoute_Button_Title),
                onClick = { onClick.invoke(landmarks)},
            )

        }

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            stringResource(id = R.string.Story_Landmarks_Subtitle),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.footnote,
        )

        Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier.horizontalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // An empty list leaves the strip blank, but the panel, titles and button still render.
            landmarks.forEach {
                // A null gallery or picture id yields a null image, so the card shows the
                // placeholder, and a null name becomes an empty label.
                LandmarkItemView(
                    image = it.gallery?.primaryPictureId,
                    name = it.name?.text ?: "",
                    onClick = {
                        onClick.invoke(listOf(it))
                    },
                )
            }
        }

        // This bottom gap mirrors the 30 dp top gap, so the panel's vertical padding is symmetric.
        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Composable
fun LandmarkItemView(
    image: String?,
    name: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // About three and a half items fit across the screen width
    val itemWidth = remember {
        // The 40 dp subtracted matches the panel's 20 dp padding on each side. For a 400 dp screen
        // this gives (400 - 40) / 3.5 = 102.86, truncated to 102 dp. Widths of 40 or less give 0,
        // which collapses the image. With no key, remember computes this once, when the card first
        // enters composition.
        if (screenWidth > 40) ((screenWidth - 40) / 3.5).toInt() else 0
    }
    // Passing indication = null removes the press ripple while the column stays clickable.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick() },
        ),
    ) {
        // Sharing one modifier gives the remote picture and the placeholder the same square size
        // and rounded clip.
        val imageModifier = Modifier
            .size(itemWidth.dp)
            .clip(RoundedCornerShape(5.dp))

        if (image != null) {
            RoadsImage(
                pictureId = image,
                modifier = imageModifier
            )
        } else {
            // Crop fills the square with the placeholder drawable, and the empty content
            // description leaves it unlabelled.
            Image(
                painter = painterResource(id = R.drawable.profile_bg),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                modifier = imageModifier,
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Fixing the label to the image width keeps long names from widening the card; they wrap
        // and ellipsize after two lines.
        Text(
            name,
            modifier = Modifier
                .width(itemWidth.dp),
            color = MaterialTheme.colorScheme.onBackground,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = RoadsByPorscheTheme.typography.footnoteBold,
        )
    }
}
