/*
 * Builds the dashboard's centered top app bar. It has a tappable location title, with an optional
 * red recording dot and a chevron, a round profile avatar on the left, and a settings gear on the
 * right. The caller owns all state: the bar only reads title, pictureId, toggled and isTracking,
 * and reports taps through the three callbacks. The chevron's rotation is animated from toggled,
 * so flipping that flag turns the arrow smoothly instead of jumping. The avatar shows a loaded
 * picture when pictureId is non-null and a generic user icon otherwise.
 */
package com.garnorex.roads.dashboard

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.theme.basicRedLight
import com.garnorex.roads.common.ui.image.RoundImage

@Composable
fun DashboardTopBar(
    title: String,
    modifier: Modifier = Modifier,
    pictureId: String? = null,
    toggled: Boolean = false,
    isTracking: Boolean = false,
    onLocationLabelClicked: () -> Unit = { },
    onProfileClicked: () -> Unit = { },
    onSettingsClicked: () -> Unit = { },
) {
    // The target is 0 or 180 degrees. When toggled changes, the value animates across frames, so
    // true turns the chevron upside down and false turns it back.
    val rotation by animateFloatAsState(
        targetValue = if (toggled) 180f else 0f,
        label = "DashboardTopBar.toggleRotation"
    )
    // The background color at 10% alpha keeps the bar almost transparent over the content behind
    // it.
    val topBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.background.copy(alpha = 0.10f),
    )
    // In the title Row, clip comes before clickable so the ripple stays inside the 10dp rounded
    // corners. Padding comes after clickable, so the 10dp inset is part of the tap target.
    CenterAlignedTopAppBar(
        title = {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { onLocationLabelClicked() }
                    .padding(10.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The dot appears only while tracking and sits before the title with the same 7dp
                // spacing.
                if (isTracking) RecordingIcon()
                Text(
                    text = title,
                    style = RoadsByPorscheTheme.typography.callOutBold,
                )
                // An empty content description marks the chevron as decorative, since the whole
                // Row handles the click.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = "",
                    modifier = Modifier.rotate(rotation),
                    tint = MaterialTheme.colorScheme.onBackground,
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            ProfilePictureIcon(
                pictureId = pictureId,
                onProfileClicked = onProfileClicked,
                modifier = Modifier.padding(start = 16.dp),
            )
        },
        actions = {
            IconButton(
                onClick = onSettingsClicked,
                modifier = Modifier.padding(end = 8.dp),
            ) {
                // Taps are handled by the surrounding IconButton; the icon itself has no click
                // handler.
                DashboardTopBarSettingsIcon()
            }
        },
        colors = topBarColors,
    )
}

/**
 * The gear icon of the settings action.
 */
@Composable
private fun DashboardTopBarSettingsIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_settings),
        contentDescription = "",
        tint = MaterialTheme.colorScheme.onBackground
    )
}

/**
 * Draws a solid 10dp circle in basicRedLight, used as the tracking indicator beside the title.
 */
@Composable
fun RecordingIcon() {
    val size = 10.dp
    Box(
        Modifier
            .background(basicRedLight, CircleShape)
            .size(size)
    )
}

/**
 * The caller's modifier is applied first. With the 16dp start padding from DashboardTopBar, the
 * box is 48dp wide, and the clip, border and click area cover only the inner 32dp circle.
 */
@Composable
fun ProfilePictureIcon(
    pictureId: String?,
    onProfileClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val size = 32.dp
    val border = 1.dp
    Box(
        modifier
            .clip(CircleShape)
            .size(size)
            .border(
                border,
                MaterialTheme.colorScheme.onBackground.copy(alpha = 0.15f),
                CircleShape,
            )
            .clickable { onProfileClicked() },
        contentAlignment = Alignment.Center,
    ) {
        // A null id selects the bundled user icon. Any non-null id goes to RoundImage, which fills
        // the 32dp circle.
        when (pictureId) {
            null ->
                Icon(
                    painter = painterResource(R.drawable.ic_user),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onBackground,
                )

            else ->
                RoundImage(pictureId, modifier = Modifier.fillMaxSize())
        }
    }
}
