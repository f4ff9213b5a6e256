/*
 * Draws a tappable card that stacks a cropped background image, a dark bottom gradient and up to
 * two lines of white text. The outer Box layers its three children in declaration order, so the
 * gradient covers the image and the text sits above both. Callers supply the strings, a drawable
 * resource id and the click handler. A null title or subtitle drops that Text entirely instead of
 * leaving an empty gap.
 */
package com.garnorex.roads.dashboard.more

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * The passed modifier is applied only to the outer card, while every inner layer starts from a
 * fresh Modifier.
 */
@Composable
fun MoreInfoItem(
    title: String?,
    subtitle: String?,
    @DrawableRes imageId: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // IntrinsicSize.Min sizes the card from the minimum intrinsic heights its children report,
    // rather than filling the parent's height. Clipping comes before clickable, so the touch
    // feedback stays inside the 15 dp rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(15.dp))
            .clickable(onClick = onClick)
    ) {
        // ContentScale.Crop keeps the image's aspect ratio and fills the whole card, trimming
        // whatever overflows instead of stretching.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Dark gradient over the lower part of the image so the text stays readable
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(fraction = 0.75f)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0x00000000),
                            Color(0xFF000000)
                        )
                    )
                )
                .alpha(0.75f)
                .align(Alignment.BottomStart)
        )

        // Unbounded wrapping lets the text measure at its natural size even when the card is
        // tighter; anything that extends past the card is cut off by the outer clip.
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 26.dp, end = 20.dp, bottom = 20.dp)
                .wrapContentSize(unbounded = true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keeps the theme's title1 style and overrides only the weight and slant, making the
            // title bold italic.
            title?.let { text ->
                Text(
                    text = text,
                    style = RoadsByPorscheTheme.typography.title1.copy(
                        fontWeight = FontWeight.W700,
                        fontStyle = FontStyle.Italic
                    ),
                    color = Color.White
                )
            }

            // White is set on both lines because they are drawn over the dark gradient.
            subtitle?.let { text ->
                Text(
                    text = text,
                    style = RoadsByPorscheTheme.typography.footnote,
                    color = Color.White
                )
            }
        }
    }
}
