/*
 * Draws a horizontal row of landmark labels. Landmarks places one Landmark per string, spaced 12
 * dp apart, and each Landmark puts a white point-of-interest icon next to a single-line white
 * label. The preview passes four labels of growing length.
 */
package com.garnorex.roads.dashboard.story

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.R

@Composable
fun Landmarks(labels: List<String>) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Labels appear in list order, and an empty list gives an empty row.
        labels.forEach { label ->
            Landmark(label)
        }
    }
}

@Composable
fun Landmark(label: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_poi_20),
            contentDescription = "",
            tint = Color.White
        )
        // A long label stays on one line and ends in an ellipsis instead of wrapping.
        Text(
            text = label,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = RoadsByPorscheTheme.typography.footnoteBold
        )
    }
}


@Preview
@Composable
fun LandmarksPreview() {
    val labels = listOf(
        "This is A",
        "And this is B",
        "This would be C then",
        "And now we have D which is sitting somewhere far away"
    )

    Landmarks(labels)
}
