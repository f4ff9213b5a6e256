/*
 * Draws a white, rounded, clickable button with an optional image slot and an optional black
 * label. The first two overloads take either a drawable resource id or a string picture id, wrap
 * it in a composable lambda and hand it to the third overload, which does all the layout. A null
 * id or null label just leaves that element out, so with both null an empty padded white box still
 * renders.
 */
package com.garnorex.roads.dashboard.survey

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RoadsImage

@Composable
fun SurveyButton(
    imageId: Int?,
    label: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Named arguments are not used here, so this resolves to the slot-based overload. A null
    // imageId gives an empty image slot.
    SurveyButton(label, modifier, onClick) {
        imageId?.let { id ->
            Icon(
                painter = painterResource(id),
                contentDescription = "",
                tint = Color.Black,
            )
        }
    }
}

@Composable
fun SurveyButton(
    pictureId: String?,
    label: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    SurveyButton(label, modifier, onClick) {
        // Only a non-null pictureId is passed to RoadsImage; null leaves the slot empty.
        pictureId?.let { id ->
            RoadsImage(id)
        }
    }
}

@Composable
fun SurveyButton(
    label: String?,
    modifier: Modifier,
    onClick: () -> Unit = {},
    image: @Composable () -> Unit,
) {
    // The caller's modifier comes first in the chain, so any padding it adds lies outside the
    // white background and outside the clickable area.
    Box(
        modifier =
            modifier
                .background(
                    shape = RoundedCornerShape(10.dp),
                    color = Color.White,
                ).clickable(
                    onClick = onClick,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier =
                Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 10.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image always comes before the label, and spacedBy puts the 10.dp gap only
            // between children that are actually emitted.
            image()
            label?.let {
                Text(
                    text = it,
                    color = Color.Black,
                    style = RoadsByPorscheTheme.typography.subHeadline,
                )
            }
        }
    }
}

@Preview
@Composable
fun SurveyButtonPreview() {
    // An Int first argument selects the resource-id overload.
    SurveyButton(R.drawable.ic_stoppwatch, "Kurvig")
}
