/*
 * Draws a profile header row: a circular picture slot followed by three evenly spaced counters
 * (registration value, routes, followers) separated by thin vertical lines. Two entry points
 * supply the picture, one from a picture id through ProfileImage and one from a Uri through
 * GlideImage with an optional progress spinner. Both delegate to the layout overload, which takes
 * the picture as a BoxScope lambda. Click handlers are passed down, but neither wrapper exposes
 * onFollowerClick, so the follower entry keeps its empty default when reached through them.
 */
package com.garnorex.roads.profile

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.image.ProfileImage
import com.skydoves.landscapist.glide.GlideImage

/**
 * Picture-id variant: the 60dp image accepts clicks only when pictureId is neither null nor empty,
 * so a profile without a picture id ignores taps on the image.
 */
@Composable
fun ProfileMetricsInfo(
    pictureId: String?,
    registeredSince: Int,
    numRoutes: Int,
    numFollower: Int,
    modifier: Modifier = Modifier,
    onImageClick: () -> Unit = {},
    onRoutesClick: () -> Unit = {}
) {
    return ProfileMetricsInfo(
        registeredSince = registeredSince,
        numRoutes = numRoutes,
        numFollower = numFollower,
        modifier = modifier,
        onRoutesClick = onRoutesClick
    ) {
        ProfileImage(
            pictureId,
            60.dp,
            Modifier
                .size(60.dp)
                .align(Alignment.Center)
                .clickable(enabled = !pictureId.isNullOrEmpty(), onClick = onImageClick),
        )
    }
}

/**
 * Uri variant: while loading is true, image clicks are disabled and a spinner is centered over the
 * image in the same box.
 */
@Composable
fun ProfileMetricsInfo(
    pictureUri: Uri,
    registeredSince: Int,
    numRoutes: Int,
    numFollower: Int,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onImageClick: () -> Unit = {},
    onRoutesClick: () -> Unit = {}
) {
    ProfileMetricsInfo(
        registeredSince = registeredSince,
        numRoutes = numRoutes,
        numFollower = numFollower,
        modifier = modifier,
        onRoutesClick = onRoutesClick
    ) {
        GlideImage(
            imageModel = { pictureUri },
            modifier = Modifier
                .clip(CircleShape)
                .size(60.dp)
                .align(Alignment.Center)
                .clickable(enabled = !loading, onClick = onImageClick)
        )

        // Emitted after the image so it draws on top, since a Box stacks its children in call
        // order.
        if (loading) {
            RoadsCircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Layout overload. The picture lambda runs inside the 66dp Box's scope, which is why callers can
 * use align on their content.
 */
@Composable
fun ProfileMetricsInfo(
    registeredSince: Int,
    numRoutes: Int,
    numFollower: Int,
    modifier: Modifier = Modifier,
    onRoutesClick: () -> Unit = {},
    onFollowerClick: () -> Unit = {},
    picture: @Composable BoxScope.() -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 66dp translucent circle sits behind the 60dp picture, leaving a 3dp ring on each side
        // when the picture is centered.
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f), CircleShape)
                .size(66.dp),
            contentAlignment = Alignment.TopStart
        ) {
            picture()
        }

        // weight(1f) gives this row all width left after the 66dp box. IntrinsicSize.Min sets its
        // height to that of the tallest entry, so the fillMaxHeight dividers match the text
        // instead of stretching.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            ProfileMetricsInfoEntry(
                registeredSince.toString(),
                stringResource(R.string.Profile_Header_RegisteredSince_Title)
            )
            EntryDivider()

            // remember keeps one interaction source across recompositions. With indication = null
            // there is no ripple, so taps on the entry give no visual feedback.
            val routesSource = remember { MutableInteractionSource() }
            ProfileMetricsInfoEntry(
                numRoutes.toString(),
                stringResource(R.string.Profile_Header_RoadsCount_Title),
                Modifier.clickable(
                    interactionSource = routesSource,
                    indication = null,
                    onClick = onRoutesClick
                )
            )
            EntryDivider()

            // Chooses the caption from the count and is keyed on numFollower, so it is recomputed
            // only when the count changes. For example, 0 selects the zero string, 1 the one
            // string, and 2 or any negative value the other string.
            val followersRes = remember(numFollower) {
                when (numFollower) {
                    0 -> R.string.Profile_Stats_Followers_Count_zero
                    1 -> R.string.Profile_Stats_Followers_Count_one
                    else -> R.string.Profile_Stats_Followers_Count_other
                }
            }

            val followerSource = remember { MutableInteractionSource() }
            ProfileMetricsInfoEntry(
                numFollower.toString(),
                stringResource(followersRes),
                Modifier.clickable(
                    interactionSource = followerSource,
                    indication = null,
                    onClick = onFollowerClick
                )
            )
        }
    }
}

/**
 * Shows the value above its caption, both centered horizontally. The modifier is how callers
 * attach click handling to an entry.
 */
@Composable
fun ProfileMetricsInfoEntry(top: String, bottom: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = top,
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.headline,
        )
        Text(
            text = bottom,
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.caption2
        )
    }
}

/**
 * A 1dp line at 20% alpha that fills its parent's height. It relies on the parent having a bounded
 * height, such as the IntrinsicSize.Min row above.
 */
@Composable
fun EntryDivider() {
    Box(
        Modifier
            .width(1.dp)
            .fillMaxHeight(1f)
            .background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f))
    )
}
