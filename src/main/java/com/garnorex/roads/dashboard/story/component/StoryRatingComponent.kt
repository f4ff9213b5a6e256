/*
 * Turns a story element into a rating card. The StoryElementDTO overload accepts only
 * RatingElementResponseDTO items, flattens their text and point fields into plain values and
 * RatingInformation entries, and passes them to the value-based overload. That overload draws a
 * header row with a logo and a gold circle showing the total points and scheme label. Below it
 * comes a row with per-category lines from RatingDetailView, a divider, and a four-icon scale from
 * RatingForksView driven by the editorial rating. Both previews call the value overload with fixed
 * sample data inside the app theme.
 */
package com.garnorex.roads.dashboard.story.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.story.model.response.RatingElementResponseDTO
import com.garnorex.roads.backend.story.model.response.StoryElementDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.theme.falstaffGold

/**
 * Entry point for a generic story element; it reads the DTO fields, so callers need not know the
 * rating layout.
 */
@Composable
fun StoryRatingComponent(
    item: StoryElementDTO,
    modifier: Modifier = Modifier,
) {
    // The when has no else branch, so any other StoryElementDTO subtype emits nothing and takes no
    // space.
    when (item) {
        is RatingElementResponseDTO -> {
            val pointsTotal = item.pointsTotal
            // A null scheme text becomes an empty string, so the Text below always gets a non-null
            // value; category names at the map below are handled the same way.
            val ratingScheme = item.editorialRatingScheme.text ?: ""
            val editorialRating = item.editorialRatingValue
            val ratingItems = item.ratings.map { ratingElement ->
                RatingInformation(
                    ratingName = ratingElement.text.text ?: "",
                    rating = ratingElement.currentPoints,
                    maxRating = ratingElement.maxPoints,
                )
            }
            StoryRatingComponent(
                pointsTotal = pointsTotal,
                ratingScheme = ratingScheme,
                editorialRating = editorialRating,
                ratingItems = ratingItems,
                modifier = modifier,
            )
        }
    }
    // ignore all other elements
}

@Composable
fun StoryRatingComponent(
    pointsTotal: Int,
    ratingScheme: String,
    editorialRating: Int,
    ratingItems: List<RatingInformation>,
    modifier: Modifier = Modifier
) {
    // remember keeps the 25/14 ratio (about 1.79) across recompositions; aspectRatio then derives
    // the height from the filled width, e.g. 350 dp wide gives about 196 dp tall.
    val ratio = remember { 25f / 14f }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(ratio),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter = painterResource(R.drawable.logo_falstaff),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onBackground
            )
            // The circle diameter is fixed at 110 dp whatever the length of the points text.
            Box(
                modifier = Modifier
                    .background(falstaffGold, CircleShape)
                    .size(110.dp),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The fixed 42 dp height keeps the scheme label at the same offset below the
                    // number, whatever the style's line height.
                    Text(
                        text = pointsTotal.toString(),
                        modifier = Modifier
                            .height(42.dp),
                        color = Color.White,
                        style = RoadsByPorscheTheme.typography.largeTitle
                    )

                    Text(
                        text = ratingScheme,
                        color = Color.White,
                        style = RoadsByPorscheTheme.typography.footnote
                    )
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // One color is shared by the divider and the inactive fork icons, so both use the same
            // 20 percent alpha of the background-contrast color.
            val verticalDividerColor =
                MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)

            Column(
                modifier = Modifier.width(120.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the first four categories are shown; extra entries are dropped, and an
                // empty list leaves the column blank.
                ratingItems.take(4).forEach { item ->
                    RatingDetailView(
                        ratingName = item.ratingName,
                        rating = item.rating,
                        maxRating = item.maxRating,
                    )
                }
            }
            VerticalDivider(
                color = verticalDividerColor,
            )

            Column(
                modifier = Modifier.width(110.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.Dashboard_Card_Facts_Rating),
                    style = RoadsByPorscheTheme.typography.footnoteBold,
                    color = MaterialTheme.colorScheme.onBackground
                )
                // Arguments are positional: gold is the active color and the faint divider color
                // is the inactive one.
                RatingForksView(
                    editorialRating,
                    falstaffGold,
                    verticalDividerColor
                )
            }
        }
    }
}

/**
 * Shows one category line, with its name on the left and the score followed by the maximum on the
 * right.
 */
@Composable
fun RatingDetailView(
    ratingName: String,
    rating: Int,
    maxRating: Int
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = ratingName,
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.footnote
        )
        // The weighted spacer takes the width left over, which pushes the score to the right edge
        // of the 120 dp column.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = rating.toString(),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.footnoteBold
        )
        // With rating 10 and maxRating 20 the line reads "10" in bold followed by "/20" in regular
        // weight.
        Text(
            text = "/$maxRating",
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.footnote
        )
    }
}

/**
 * Draws four fork icons, where icon n (1 to 4) uses activeColor when editorialRating is at least
 * n. A rating of 3 gives three active icons and one inactive; zero or negative values leave all
 * four inactive; values above 4 light all four.
 */
@Composable
fun RatingForksView(
    editorialRating: Int,
    activeColor: Color,
    inactiveColor: Color,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_fork),
            contentDescription = "",
            modifier = Modifier.width(9.dp),
            tint = if (editorialRating > 0) {
                activeColor
            } else {
                inactiveColor
            }
        )
        Icon(
            painter = painterResource(R.drawable.ic_fork),
            contentDescription = "",
            modifier = Modifier.width(9.dp),
            tint = if (editorialRating > 1) {
                activeColor
            } else {
                inactiveColor
            }
        )
        Icon(
            painter = painterResource(R.drawable.ic_fork),
            contentDescription = "",
            modifier = Modifier.width(9.dp),
            tint = if (editorialRating > 2) {
                activeColor
            } else {
                inactiveColor
            }
        )
        Icon(
            painter = painterResource(R.drawable.ic_fork),
            contentDescription = "",
            modifier = Modifier.width(9.dp),
            tint = if (editorialRating > 3) {
                activeColor
            } else {
                inactiveColor
            }
        )
    }
}

/**
 * Sample card with total 24, editorial rating 3 and one category scored 10 of 20.
 */
@Preview
@Composable
fun StoryRatingComponentPreview() {
    RoadsByPorscheTheme {
        StoryRatingComponent(24, "Rating Scheme", 3, listOf(RatingInformation("Rating 1", 10, 20)))
    }
}

/**
 * Passes the same sample arguments as the preview above.
 */
@Preview
@Composable
fun StoryRatingComponentPreviewDark() {
    RoadsByPorscheTheme {
        StoryRatingComponent(24, "Rating Scheme", 3, listOf(RatingInformation("Rating 1", 10, 20)))
    }
}
