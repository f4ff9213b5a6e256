/*
 * Draws a tappable preset card with a title on top, a picture in the middle and a description
 * below. The two RoutePresetItem overloads differ only in how they fill the picture slot: one
 * passes an image id to RoadsImage, the other paints a drawable resource as an icon. Both hand
 * that slot to RoutePresetItemBody as a composable lambda. When the id is null the slot stays
 * empty, but the title and description are still laid out.
 */
package com.garnorex.roads.dashboard.preset

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RoadsImage

@Composable
fun RoutePresetItem(
    modifier: Modifier = Modifier,
    imageId: String?,
    title: String?,
    description: String?,
    onClick: () -> Unit = {}
) {
    RoutePresetItemBody(modifier, title, description, onClick) {
        if (imageId != null) {
            RoadsImage(imageId)
        }
    }
}

@Composable
fun RoutePresetItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int?,
    title: String?,
    description: String?,
    onClick: () -> Unit = {},
) {
    RoutePresetItemBody(modifier, title, description, onClick) {
        if (iconId != null) {
            // The Unspecified tint keeps the drawable's own colors instead of tinting it with the
            // content color, and the empty contentDescription gives the icon no spoken label.
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = "",
                tint = Color.Unspecified,
            )
        }
    }
}

@Composable
fun RoutePresetItemBody(
    modifier: Modifier = Modifier,
    title: String?,
    description: String?,
    onClick: () -> Unit = {},
    image: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(10.dp)
    // The card's width comes from its height. With fillMaxHeight at 200dp, an aspect ratio of
    // 0.7553957 gives a width of about 151dp.
    Surface(
        modifier = modifier
            .fillMaxHeight()
            .aspectRatio(0.7553957f),
        shape = shape,
        color = MaterialTheme.colorScheme.surface,
        contentColor = Color.Transparent,
        shadowElevation = 5.dp,
    ) {
        // Clipping comes before clickable so the ripple stays inside the rounded corners. Padding
        // comes after it, so taps on the padded border also trigger onClick.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable { onClick() }
                .padding(15.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                title ?: "",
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.footnoteBold,
                textAlign = TextAlign.Center
            )
            image()
            Text(
                description ?: "",
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.caption2,
                textAlign = TextAlign.Center
            )
        }
    }
}
