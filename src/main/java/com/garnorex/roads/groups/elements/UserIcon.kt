/*
 * Draws a 40 dp user avatar: a circle-clipped profile image when a picture id is given, otherwise
 * a stock image cropped to fill, with a small crown badge pinned to the bottom-end corner when the
 * role is owner. The preview functions render these cases inside the app theme.
 */
package com.garnorex.roads.groups.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.groups.model.UserRole
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.image.RoundImage

@Composable
fun UserIcon(
    userRole: UserRole,
    profilePictureId: String?,
    modifier: Modifier = Modifier
) {
    // The outer box fixes the whole footprint at 40 dp; the avatar starts at top-start, while the
    // badge sets its own alignment.
    Box(
        modifier = modifier.size(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier.clip(CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // Null and empty ids both take the fallback, so "abc" goes to RoundImage while "" or
            // null shows DefaultUserIcon.
            if (profilePictureId?.isNotEmpty() == true) {
                RoundImage(
                    profilePictureId,
                    Modifier.fillMaxSize(1f)
                )
            } else {
                DefaultUserIcon()
            }
        }

        // Crown badge in the bottom-end corner marks the owner
        if (userRole == UserRole.OWNER) {
            // Declared after the avatar, so the box draws it on top; 3 dp padding around the 12 dp
            // icon gives an 18 dp rounded patch in the background colour that sets the crown apart
            // from the picture.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .background(
                        color = MaterialTheme.colorScheme.background,
                        shape = RoundedCornerShape(25.dp)
                    )
                    .padding(3.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_crown),
                    "",
                    modifier = Modifier
                        .width(12.dp)
                        .height(12.dp),
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }
        }
    }
}

/**
 * Fills whatever bounds it is given, and cropping lets the drawable cover the circle with no empty
 * bands.
 */
@Composable
fun DefaultUserIcon() {
    Image(
        painter = painterResource(id = R.drawable.profile_bg),
        contentDescription = "",
        modifier = Modifier.fillMaxSize(1f),
        contentScale = ContentScale.Crop
    )
}

@Preview
@Composable
fun UserIconPreviewDefault() {

    RoadsByPorscheTheme {
        // A null id with a non-owner role gives the default image and no crown.
        UserIcon(UserRole.DRIVER, null)
    }
}

@Preview
@Composable
fun UserIconPreviewBookmarked() {

    RoadsByPorscheTheme {
        // A non-empty id takes the RoundImage path, and the owner role adds the crown.
        UserIcon(UserRole.OWNER, "life")
    }
}

@Preview
@Composable
fun UserIconPreviewPrivate() {

    RoadsByPorscheTheme {
        // Same arguments as the first preview, so it renders the same way.
        UserIcon(UserRole.DRIVER, null)
    }
}
