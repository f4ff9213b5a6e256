/*
 * Circular image wrappers that clip the caller's modifier to a circle and pass it, with centered
 * crop-scaled ImageOptions, to RoadsImage or RoadsProfileImage. RoundImage works from a picture id
 * and can forward a failure slot, while RoundProfileImage works from a profile id. RoundGroupImage
 * builds on RoundImage and shows the profile_bg drawable both when there is no picture id and,
 * through the failure slot, when loading fails.
 */
package com.garnorex.roads.common.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.garnorex.roads.R
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImageState

@Composable
fun RoundImage(
    pictureId: String,
    modifier: Modifier = Modifier,
    maxWidth: Dp? = null,
    failure: (@Composable BoxScope.(failure: GlideImageState.Failure) -> Unit)? = null
) {
    // Crop with Center alignment fills the whole circle, trimming the longer side of a non-square
    // picture evenly on both ends.
    RoadsImage(
        pictureId = pictureId,
        modifier = modifier.clip(CircleShape),
        maxWidth = maxWidth,
        imageOptions = ImageOptions(
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        ),
        failure = failure,
    )
}

@Composable
fun RoundProfileImage(
    profileId: String,
    modifier: Modifier = Modifier,
    maxWidth: Dp? = null
) {
    RoadsProfileImage(
        profileId = profileId,
        modifier = modifier.clip(CircleShape),
        maxWidth = maxWidth,
        imageOptions = ImageOptions(
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    )
}

@Composable
fun RoundGroupImage(
    pictureId: String?,
    modifier: Modifier = Modifier,
    maxWidth: Dp? = null,
) {
    if (pictureId != null) {
        RoundImage(
            pictureId = pictureId,
            modifier = modifier,
            maxWidth = maxWidth,
            failure = {
                // Placeholder group background when the picture can't be loaded
                Image(
                    painter = painterResource(id = R.drawable.profile_bg),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        )
    } else {
        // With no picture id the drawable is clipped here directly, because RoundImage, which does
        // the clipping on the other branch, is not called.
        Image(
            painter = painterResource(id = R.drawable.profile_bg),
            contentDescription = "",
            modifier = modifier.clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}
