/*
 * Shows a tappable link card with a fetched page title and image beside the URL. LinkPreviewItem
 * owns the data: it gets a view model from Hilt, keeps the fetched preview in saveable state keyed
 * by the URL, and fetches once per URL when nothing was restored. It passes plain strings to
 * LinkPreviewItemContent, which only lays out the card and reports taps with the URL. Two preview
 * functions are declared for light and night UI modes.
 */
package com.garnorex.roads.common.comment

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garnorex.roads.backend.link.model.response.UrlPreviewResponseDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RoadsGeneralImage

@Composable
fun LinkPreviewItem(url: String, modifier: Modifier = Modifier, onClick: (String) -> Unit = {}) {
    val viewModel = hiltViewModel<LinkPreviewItemViewModel>()
    // Keying on url drops the stored preview when the URL changes, and the Saver lets the fetched
    // DTO survive configuration changes so it is not fetched again.
    var linkPreview by rememberSaveable(url, saver = UrlPreviewResponseDTO.Saver) {
        mutableStateOf<UrlPreviewResponseDTO?>(null)
    }

    // Only fetch the preview when none has been restored yet
    LaunchedEffect(url) {
        if (linkPreview == null) {
            // Assigning the result recomposes the card; the effect restarts only when url changes,
            // so a null result is not retried for the same URL.
            linkPreview = viewModel.getLinkPreview(url)
        }
    }

    // Until a preview arrives, or when it lacks a title or image, empty strings are passed, so the
    // card still shows the URL.
    LinkPreviewItemContent(
        url,
        linkPreview?.title.orEmpty(),
        linkPreview?.image.orEmpty(),
        modifier,
        onClick
    )
}

@Composable
fun LinkPreviewItemContent(
    url: String,
    title: String,
    imagePath: String,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {},
) {
    // A tap anywhere on the fixed 60 dp card calls onClick with the URL, and the 5% onBackground
    // tint follows light and dark themes.
    Surface(
        onClick = { onClick(url) },
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp),
        shape = RoundedCornerShape(10.dp),
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.05f),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The 60 dp square matches the card height and is centred vertically even though the
            // row aligns children to the top.
            RoadsGeneralImage(
                imagePath,
                modifier = Modifier
                    .size(60.dp)
                    .align(Alignment.CenterVertically)
            ) {
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Title and URL are each cut to one line with an ellipsis so long values stay
                // inside the fixed card height.
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RoadsByPorscheTheme.typography.footnote,
                )
                Text(
                    text = url,
                    color = MaterialTheme.colorScheme.onBackground,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RoadsByPorscheTheme.typography.footnoteBold,
                )
            }
        }
    }
}

@Preview(
    name = "Light Mode",
    showBackground = true,
)
@Composable
fun LinkPreviewItemPreview() {
    RoadsByPorscheTheme {
    }
}

@Preview(
    name = "Dark Mode",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun LinkPreviewItemPreviewDark() {
    // Only the night UI mode in the annotation differs from the light preview.
    LinkPreviewItemPreview()
}
