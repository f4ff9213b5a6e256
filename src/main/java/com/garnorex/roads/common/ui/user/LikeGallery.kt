/*
 * Draws a tappable row of overlapping round avatars beside a caption that may contain HTML markup,
 * such as a list of who liked something. LikeGallery lays out the row and passes the ids to
 * ProfileImageCluster, which draws each id as a 31 dp circle with a border in the background
 * colour. GroupImageCluster draws picture ids the same way, using RoundGroupImage. The preview
 * functions render sample ids and a caption with a bold tag inside the app theme, in light and
 * dark modes.
 */
package com.garnorex.roads.common.ui.user

import android.content.res.Configuration
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RoundGroupImage
import com.garnorex.roads.common.ui.image.RoundProfileImage

import de.charlex.compose.HtmlText

@Composable
fun LikeGallery(
    profileIds: List<String>,
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The interaction source is remembered so it survives recomposition. Together with indication
    // = null, the whole row responds to taps without any ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the list is empty the cluster is skipped, so no 20 dp gap is added and the caption
        // starts at the row's left edge.
        if (profileIds.isNotEmpty()) {
            ProfileImageCluster(profileIds = profileIds)
        }
        // The caption is parsed as HTML, so tags such as b become styling instead of showing as
        // literal text.
        HtmlText(
            text = text,
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.caption2,
        )
    }
}

@Preview(
    name = "light mode",
    showBackground = true,
    device = "id:pixel_4",
)
@Preview(
    name = "dark mode",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = "id:pixel_4",
)
@Composable
fun LikeGalleryPreview() {
    RoadsByPorscheTheme {
        // The sample list repeats an id. Items without keys are tracked by position, so the
        // duplicate still renders as its own avatar.
        LikeGallery(
            profileIds = listOf(
                "1692855529824",
                "1692855529824.0000",
                "1695102607434.0001",
                "1698230172124.0000",
                "1692855529824",
            ),
            text = "People who like <b>@sample.account</b>",
        )
    }
}

@Composable
fun ProfileImageCluster(profileIds: List<String>) {
    // Negative spacing lets the round images overlap
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy((-11).dp),
    ) {
        // The -11 dp spacing makes each 31 dp image overlap its neighbour by 11 dp, so n images
        // span 31n - 11(n - 1) dp. For example, five images span 155 - 44 = 111 dp. The 2 dp
        // background-coloured border draws a ring that keeps the overlapping circles visually
        // apart.
        items(profileIds) { profileId ->
            RoundProfileImage(
                profileId = profileId,
                modifier = Modifier
                    .width(31.dp)
                    .height(31.dp)
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colorScheme.background,
                        shape = CircleShape,
                    ),
                maxWidth = 31.dp,
            )
        }
    }
}

@Composable
fun GroupImageCluster(pictureIds: List<String>) {
    // The sizes, border and overlap match ProfileImageCluster, so group and profile clusters line
    // up when shown together.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy((-11).dp),
    ) {
        items(pictureIds) { pictureId ->
            RoundGroupImage(
                pictureId = pictureId,
                modifier = Modifier
                    .width(31.dp)
                    .height(31.dp)
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colorScheme.background,
                        shape = CircleShape,
                    ),
                maxWidth = 31.dp,
            )
        }
    }
}

@Preview(
    name = "light mode",
    showBackground = true,
    device = "id:pixel_4",
)
@Composable
fun ImageClusterPreview() {
    RoadsByPorscheTheme {
        ProfileImageCluster(
            listOf(
                "1692855529824",
                "1692855529824.0000",
                "1695102607434.0001",
                "1698230172124.0000",
                "1692855529824",
            )
        )
    }
}

@Preview(
    name = "dark mode",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    device = "id:pixel_4",
)
@Composable
fun ImageClusterPreviewDark() {
    // This reuses the light preview's content, and only the dark uiMode on its own annotation
    // differs.
    ImageClusterPreview()
}
