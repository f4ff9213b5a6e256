/*
 * Shows a group's header image at full width with a fixed aspect ratio. When a path is given, the
 * picture comes through RoadsImage; when it is null, a bundled drawable is cropped to fit over a
 * blue background.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.garnorex.roads.R
import com.garnorex.roads.common.ui.image.RoadsImage

@Composable
internal fun GroupsImage(imagePath: String?, imageAspectRatio: Float = 4.3f, modifier: Modifier = Modifier) {
    imagePath?.let { groupPicture ->
        RoadsImage(
            pictureId = groupPicture,
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(imageAspectRatio)
        )
    } ?: run {
        Image(
            painter = painterResource(R.drawable.profile_bg),
            contentDescription = "",
            modifier = modifier
                .fillMaxWidth()
                .aspectRatio(imageAspectRatio)
                .background(Color.Blue),
            contentScale = ContentScale.Crop
        )
    }
}
